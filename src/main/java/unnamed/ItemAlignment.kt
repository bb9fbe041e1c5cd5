package unnamed

// Item alignment of a DivSeriesTemplate, written as its JSON string.
enum class ItemAlignment(@JvmField val value: String) {
    // No caller names a constant of it.
    ;

    companion object {
        @JvmField
        val TO_STRING: (ItemAlignment) -> String = { it.value }
    }
}

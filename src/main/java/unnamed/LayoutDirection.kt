package unnamed

// Layout direction of a DivSeriesTemplate, written as its JSON string.
enum class LayoutDirection(@JvmField val value: String) {
    // No caller names a constant of it.
    ;

    companion object {
        @JvmField
        val TO_STRING: (LayoutDirection) -> String = { it.value }
    }
}

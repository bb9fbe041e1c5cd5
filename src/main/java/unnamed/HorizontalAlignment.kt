package unnamed

// Horizontal alignment, written as its JSON string.
enum class HorizontalAlignment(@JvmField val value: String) {
    START("start");

    companion object {
        @JvmField
        val TO_STRING: (HorizontalAlignment) -> String = { it.value }
    }
}

package unnamed

// Vertical alignment, written as its JSON string.
enum class VerticalAlignment(@JvmField val value: String) {
    TOP("top");

    companion object {
        @JvmField
        val TO_STRING: (VerticalAlignment) -> String = { it.value }
    }
}

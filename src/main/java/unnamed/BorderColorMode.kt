package unnamed

// Border color mode of a ComponentTemplate, written as its JSON string.
enum class BorderColorMode(@JvmField val value: String) {
    // No caller names a constant of it.
    ;

    companion object {
        @JvmField
        val TO_STRING: (BorderColorMode) -> String = { it.value }
    }
}

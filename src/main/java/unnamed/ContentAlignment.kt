package unnamed

// Content alignment of a DivEntityTemplate, written as its JSON string.
enum class ContentAlignment(@JvmField val value: String) {
    // No caller names a constant of it.
    ;

    companion object {
        @JvmField
        val TO_STRING: (ContentAlignment) -> String = { it.value }
    }
}

package unnamed

// Alignment of a ComponentTemplate, written as its JSON string.
enum class Align(@JvmField val value: String) {
    // No caller names a constant of it.
    ;

    companion object {
        @JvmField
        val TO_STRING: (Align) -> String = { it.value }
    }
}

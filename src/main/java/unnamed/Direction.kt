package unnamed

// Direction of a DivEntityTemplate, written as its JSON string.
enum class Direction(@JvmField val value: String) {
    // No caller names a constant of it.
    ;

    companion object {
        @JvmField
        val TO_STRING: (Direction) -> String = { it.value }
    }
}

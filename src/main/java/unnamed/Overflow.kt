package unnamed

// Overflow of an ElementTemplate, written as its JSON string.
enum class Overflow(@JvmField val value: String) {
    VISIBLE("visible");

    companion object {
        @JvmField
        val TO_STRING: (Overflow) -> String = { it.value }
    }
}

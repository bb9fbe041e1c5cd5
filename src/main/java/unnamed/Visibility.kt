package unnamed

// Visibility of a component, written as its JSON string.
enum class Visibility(@JvmField val value: String) {
    VISIBLE("visible");

    companion object {
        @JvmField
        val TO_STRING: (Visibility) -> String = { it.value }
    }
}

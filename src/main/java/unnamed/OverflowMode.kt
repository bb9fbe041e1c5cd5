package unnamed

/** Overflow mode of the state data. */
enum class OverflowMode(@JvmField val value: String) {
    NONE("none");

    companion object {
        @JvmField
        val TO_STRING: (OverflowMode) -> String = { it.value }
    }
}

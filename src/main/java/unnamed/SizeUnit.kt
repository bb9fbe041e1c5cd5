package unnamed

/** Unit of a size or inset value. */
enum class SizeUnit(@JvmField val value: String) {
    DP("dp"),
    SP("sp"),
    PX("px");

    companion object {
        @JvmField
        val TO_STRING: (SizeUnit) -> String = { it.value }

        /** Null for a string that names no unit. */
        @JvmField
        val FROM_STRING: (String) -> SizeUnit? = { string -> entries.firstOrNull { it.value == string } }
    }
}

package unnamed

/** String helpers in compiled form: Kotlin's String.split ([defaults] marks ignoreCase and [limit] as left out) and an int appended to a prefix. */
object StringUtil {
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, limit: Int, defaults: Int): List<String> =
        text.split(*delimiters, limit = if (defaults and 4 != 0) 0 else limit)

    /** [prefix] followed by [value], e.g. 1 and "csd-" give "csd-1". */
    @JvmStatic
    fun concat(value: Int, prefix: String): String = prefix + value
}

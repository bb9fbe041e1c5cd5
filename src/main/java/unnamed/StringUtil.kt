package unnamed

/** Kotlin's String.split in compiled form: [defaults] marks ignoreCase and [limit] as left out. */
object StringUtil {
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, limit: Int, defaults: Int): List<String> =
        text.split(*delimiters, limit = if (defaults and 4 != 0) 0 else limit)
}

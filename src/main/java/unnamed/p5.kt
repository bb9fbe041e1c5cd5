package unnamed

/** Argument-check failures under their shrunk name. */
object p5 {
    /** Throws IllegalArgumentException with message followed by value. */
    @JvmStatic
    fun e(value: Int, message: String): Nothing = throw IllegalArgumentException(message + value)
}

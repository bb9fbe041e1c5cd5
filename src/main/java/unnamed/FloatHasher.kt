package unnamed

/** One step of a generated hashCode for a Float field: the hash so far plus the value's, times the multiplier. */
object FloatHasher {
    @JvmStatic
    fun combine(value: Float, hashSoFar: Int, multiplier: Int): Int = (hashSoFar + value.hashCode()) * multiplier
}

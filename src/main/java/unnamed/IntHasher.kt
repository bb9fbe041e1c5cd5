package unnamed

/** One step of a generated hashCode: the hash so far plus the next field's, times the multiplier. */
object IntHasher {
    @JvmStatic
    fun combine(value: Int, hashSoFar: Int, multiplier: Int): Int = (hashSoFar + value) * multiplier
}

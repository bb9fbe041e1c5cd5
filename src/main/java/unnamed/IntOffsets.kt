package unnamed

/** IntOffsets packed as Compose keeps them: x in the high 32 bits, y in the low. */
object IntOffsets {
    fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    fun x(packed: Long): Int = (packed shr 32).toInt()
    fun y(packed: Long): Int = packed.toInt()

    fun plus(first: Long, second: Long): Long = pack(x(first) + x(second), y(first) + y(second))
    fun minus(first: Long, second: Long): Long = pack(x(first) - x(second), y(first) - y(second))
}

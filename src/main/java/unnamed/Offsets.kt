package unnamed

import androidx.compose.ui.geometry.Offset

/** Offsets packed as Compose keeps them: the x float's bits in the high half, y's in the low half. */
object Offsets {
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())
    fun unpack(packed: Long): Offset = Offset(x(packed), y(packed))
    fun pack(offset: Offset): Long = pack(offset.x, offset.y)

    fun plus(first: Long, second: Long): Long = pack(x(first) + x(second), y(first) + y(second))
    fun minus(first: Long, second: Long): Long = pack(x(first) - x(second), y(first) - y(second))
}

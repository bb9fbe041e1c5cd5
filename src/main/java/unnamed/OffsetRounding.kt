package unnamed

import kotlin.math.roundToInt

/** Offset.round(): a packed float offset to the packed IntOffset of its rounded coordinates. */
object OffsetRounding {
    fun round(offset: Long): Long = IntOffsets.pack(Offsets.x(offset).roundToInt(), Offsets.y(offset).roundToInt())
}

/*
 * Works out a start offset and a next position for a list of measured items. Solvers.defaultSolver
 * exposes one stateless default object. calculateOffset reads the main-axis offset of the item at
 * absoluteStart and clamps the caller's current offset against that offset and against the
 * spacing. selectNext scans a list of values for the last one in their leading run that stays
 * within lastIndex.
 */
package unnamed

import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min

interface OffsetSolver {

    fun calculateOffset(
        items: ArrayList<MeasuredItem>,
        absoluteStart: Int,
        size: Int,
        currentOffset: Int,
        mainAxisSpacing: Int,
    ): Int

    fun selectNext(
        lastIndex: Int,
        itemsCount: Int,
        itemSizes: IntArrayList,
    ): IntArrayList

    object Solvers {
        val defaultSolver: OffsetSolver = DefaultOffsetSolver
    }
}

private object DefaultOffsetSolver : OffsetSolver {

    override fun calculateOffset(
        items: ArrayList<MeasuredItem>,
        absoluteStart: Int,
        size: Int,
        currentOffset: Int,
        mainAxisSpacing: Int,
    ): Int {
        // If no item has index absoluteStart, Int.MIN_VALUE marks the offset as absent.
        val item: MeasuredItem? = items.firstOrNull { it.index == absoluteStart }
        // The offset is packed as x in the high and y in the low 32 bits.
        val offset = item?.let {
            val packed = it.offsetAt(0)
            (if (it.isVertical()) packed and 0xffffffffL else packed shr 32).toInt()
        } ?: Int.MIN_VALUE
        // Int.MIN_VALUE here means there is no current offset. Any real value is kept at or above
        // -mainAxisSpacing, for example spacing 8 and currentOffset -20 give -8.
        val maybeCurrentOffset = when (currentOffset) {
            Int.MIN_VALUE -> -mainAxisSpacing
            else -> max(-mainAxisSpacing, currentOffset)
        }
        // For example, currentOffset 40, item offset 50 and size 30 give min(40, 20) = 20.
        return if (offset != Int.MIN_VALUE) {
            min(maybeCurrentOffset, offset - size)
        } else maybeCurrentOffset
    }

    override fun selectNext(
        lastIndex: Int,
        itemsCount: Int,
        itemSizes: IntArrayList,
    ): IntArrayList {
        val count = itemsCount - lastIndex
        // A lastIndex above itemsCount, or no values at all, gives the empty list.
        if (count < 0 || itemSizes.size == 0) return IntArrayLists.EMPTY
        // Keeps the last value that does not exceed lastIndex.
        val indices = IntRanges.until(0, itemSizes.size)
        var index = indices.first
        val last = indices.last
        var found = -1
        if (index <= last) {
            // The scan stops at the first value above lastIndex: values [1, 3, 7, 2] with
            // lastIndex 5 give 3, and 2 is never reached.
            while (itemSizes.get(index) <= lastIndex) {
                found = itemSizes.get(index)
                if (index == last) break
                index++
            }
        }
        // If even the first value exceeds lastIndex, the result is empty; otherwise it is a
        // one-element list.
        if (found == -1) return IntArrayLists.EMPTY
        val next = IntArrayList(1)
        next.add(found)
        return next
    }
}

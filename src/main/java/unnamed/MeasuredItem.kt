package unnamed

/** A measured lazy layout item, as the offset solver reads it. */
interface MeasuredItem {
    val index: Int

    /** Whether the item's main axis is vertical. */
    fun isVertical(): Boolean

    /** The offset of the item's placeable at [slot], packed as an IntOffset (x high, y low). */
    fun offsetAt(slot: Int): Long
}

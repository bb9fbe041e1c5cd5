package unnamed

import androidx.collection.MutableIntList

/** A growable list of ints (androidx.collection's MutableIntList). */
typealias IntArrayList = MutableIntList

object IntArrayLists {
    /** The empty list the solver answers with when it selects nothing. */
    @JvmField
    val EMPTY = IntArrayList(0)
}

object IntRanges {
    /** [start] until [end]: end excluded. */
    fun until(start: Int, end: Int): IntRange = start until end
}

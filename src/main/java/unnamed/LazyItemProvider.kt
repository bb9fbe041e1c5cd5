package unnamed

import androidx.compose.foundation.lazy.LazyListItemInfo

/** A lazy layout's item provider (LazyLayoutItemProvider under its shrunk name). */
typealias LazyItemProvider = androidx.compose.foundation.lazy.layout.b

/** A measured lazy list item (LazyListMeasuredItem, internal: held as the LazyListItemInfo it is). */
typealias MeasuredLazyItem = LazyListItemInfo

/** Packed Constraints, built with the arguments a mask leaves to their defaults. */
object ConstraintsFactory {
    /**
     * Constraints(minWidth = 0, maxWidth, minHeight = 0, maxHeight): mask 5 leaves the minimums (the
     * first and third arguments) to 0.
     */
    fun createDefault(maxWidth: Int, maxHeight: Int, mask: Int): Long =
        NodeInternals.constraints(0, maxWidth, 0, maxHeight, mask)
}

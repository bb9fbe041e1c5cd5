/*
 * Base for measuring lazy layout items. It precomputes packed constraints from the incoming
 * constraints once.
 */
package unnamed

abstract class LazyMeasureRequest(
    constraints: Long,
    val itemProvider: LazyItemProvider,
    val layoutDirection: LazyMeasureScope
) {
    /**
     * Only the incoming maximum width is kept; Int.MAX_VALUE is passed as the next argument.
     */
    val packedConstraints: Long =
        ConstraintsFactory.createDefault(LayoutConstraints.maxWidth(constraints), Int.MAX_VALUE, 5)

    companion object {
        @JvmStatic
        fun measureItem(measurer: ItemMeasurer, index: Int): MeasuredLazyItem {
            // The same packed constraints are handed to the measure call and to createItem, along
            // with two provider values read at the same index.
            val mainAxisSize = measurer.packedConstraints
            val provider: androidx.compose.foundation.lazy.layout.b = measurer.itemProvider
            return measurer.createItem(
                index,
                provider.e(index),
                provider.b(index),
                measurer.layoutDirection.measure(index, mainAxisSize),
                mainAxisSize
            )
        }
    }
}

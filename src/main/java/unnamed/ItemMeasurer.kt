package unnamed

import androidx.compose.ui.layout.Placeable

/** A lazy measure request that builds the measured item from an item's key, content type and placeables. */
abstract class ItemMeasurer(
    constraints: Long,
    itemProvider: LazyItemProvider,
    measureScope: LazyMeasureScope,
) : LazyMeasureRequest(constraints, itemProvider, measureScope) {
    abstract fun createItem(
        index: Int,
        key: Any,
        contentType: Any?,
        placeables: List<Placeable>,
        constraints: Long,
    ): MeasuredLazyItem
}

/*
 * Adapts Compose's lazy layout measure scope to LazyMeasureScope. The public constructor gets the
 * real scope from NodeInternals, MeasureScope calls are delegated to it, and measure unpacks Long
 * constraints first.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/** Compose's LazyLayoutMeasureScopeImpl over [itemContentFactory] and [subcomposeMeasureScope], handed on. */
@OptIn(ExperimentalFoundationApi::class)
class LazyMeasureScopeImpl private constructor(private val scope: LazyLayoutMeasureScope) :
    LazyMeasureScope, MeasureScope by scope {

    constructor(itemContentFactory: ItemContentFactory, subcomposeMeasureScope: SubcomposeMeasureScope) :
        this(NodeInternals.lazyLayoutMeasureScope(itemContentFactory, subcomposeMeasureScope) as LazyLayoutMeasureScope)

    /**
     * Constraints(constraints) rewraps the packed Long as Compose's value class before the real
     * scope measures the item at index.
     */
    override fun measure(index: Int, constraints: Long): List<Placeable> = scope.measure(index, Constraints(constraints))
}

package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/** A measure pass's constraints (Compose's Constraints; a packed Long where the files pass it bare). */
typealias LayoutConstraints = Constraints

/** Constraints.maxWidth of constraints packed in a Long. */
fun Constraints.Companion.maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

/** What a measure block returns (Compose's MeasureResult). */
typealias MeasureOutcome = MeasureResult

/** The scope a subcomposing layout measures in (Compose's SubcomposeMeasureScope). */
typealias SubcomposeScope = SubcomposeMeasureScope

/** A lazy layout's item content factory (Compose's LazyLayoutItemContentFactory, internal: held as Any). */
typealias ItemContentFactory = Any

/** The scope a lazy layout measures in (Compose's LazyLayoutMeasureScope): it measures an item by index. */
interface LazyMeasureScope : MeasureScope {
    /** The item's placeables, measured with the packed [constraints]. */
    fun measure(index: Int, constraints: Long): List<Placeable>
}

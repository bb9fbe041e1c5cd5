/*
 * Adapts a measure block for subcomposition by wrapping the incoming SubcomposeScope and the
 * stored ItemContentFactory into a LazyMeasureScopeImpl before each call.
 */
package unnamed

class LayoutMeasureBlock(
    val scope: ItemContentFactory,
    val block: Function2<LazyMeasureScope, LayoutConstraints, MeasureOutcome>
) : Function2<SubcomposeScope, LayoutConstraints, MeasureOutcome> {

    override fun invoke(subcomposeScope: SubcomposeScope, constraints: LayoutConstraints): MeasureOutcome {
        return block(LazyMeasureScopeImpl(scope, subcomposeScope), constraints)
    }
}

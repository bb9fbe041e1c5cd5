/*
 * Sets a layout node's measure policy, composition locals, modifier and composite key hash. The
 * companion holds shared receiver lambdas that forward to each setter, so callers can reuse one
 * function object instead of creating a new one.
 */
package unnamed

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

interface LayoutNodeSetter {
    fun setMeasurePolicy(measurePolicy: MeasurePolicy)

    fun setCompositionLocalMap(map: CompositionLocalMap)

    fun setModifier(modifier: Modifier)

    fun setCompositeKeyHash(hash: Int)

    companion object {
        val Constructor = LayoutTreeNode.Constructor
        val setModifierBlock: LayoutNodeSetter.(Modifier) -> Unit = { setModifier(it) }
        val setCompositionLocalMapBlock: LayoutNodeSetter.(CompositionLocalMap) -> Unit = { setCompositionLocalMap(it) }
        val setMeasurePolicyBlock: LayoutNodeSetter.(MeasurePolicy) -> Unit = { setMeasurePolicy(it) }
        val setCompositeKeyHashBlock: LayoutNodeSetter.(Int) -> Unit = { setCompositeKeyHash(it) }

        // Reports an illegal-state error only for a LayoutTreeNode flagged deactivated; any other
        // setter passes.
        val checkActiveBlock: (LayoutNodeSetter) -> Unit = {
            if ((it as? LayoutTreeNode)?.isDeactivated == true)
                ErrorHelpers.throwIllegalState("Apply is called on deactivated node $it")
        }
    }
}

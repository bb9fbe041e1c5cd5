package unnamed

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * A layout node (Compose's LayoutNode, internal to Kotlin callers, held as Any) as a LayoutNodeSetter:
 * each setter hands on to the real node through ComposeUiNode's setters.
 */
class LayoutTreeNode(@JvmField val node: Any) : LayoutNodeSetter {
    /** Whether the real node was deactivated (its content kept for reuse). */
    val isDeactivated: Boolean get() = NodeInternals.isDeactivated(node)

    override fun setMeasurePolicy(measurePolicy: MeasurePolicy) {
        ComposeInternals.setMeasurePolicy.invoke(node, measurePolicy)
    }

    override fun setCompositionLocalMap(map: CompositionLocalMap) {
        ComposeInternals.setLocals.invoke(node, map)
    }

    override fun setModifier(modifier: Modifier) {
        ComposeInternals.setModifier.invoke(node, modifier)
    }

    override fun setCompositeKeyHash(hash: Int) {
        ComposeInternals.setKeyHash.invoke(node, hash)
    }

    companion object {
        /** Creates a new real layout node and its setter. */
        val Constructor: () -> LayoutTreeNode = { LayoutTreeNode(ComposeInternals.constructor.invoke()) }
    }
}

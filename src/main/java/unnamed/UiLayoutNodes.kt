package unnamed

import androidx.compose.ui.layout.LayoutInfo

/**
 * A layout node (Compose's LayoutNode, internal to Kotlin callers), held as the LayoutInfo it is;
 * UiLayoutNodes hands its calls on.
 */
typealias UiLayoutNode = LayoutInfo

/** Whether the layout node is attached to an owner. */
fun LayoutInfo.isAttached(): Boolean = NodeInternals.isAttached(this)

object UiLayoutNodes {
    /**
     * LayoutNode.requestRemeasure(forceRequest, scheduleMeasureAndLayout, invalidateIntrinsics);
     * the mask's bits leave each argument to its default (false, true, true).
     */
    fun requestRemeasure(node: LayoutInfo, forceRequest: Boolean, mask: Int) {
        NodeInternals.requestRemeasure(node, forceRequest && (mask and 1) == 0, true, true)
    }
}

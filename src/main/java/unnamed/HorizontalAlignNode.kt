package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.node.DelegatingNode

/**
 * The node that aligns a column's child horizontally: Compose's HorizontalAlignNode (internal to
 * Kotlin callers), delegated to, which gives the child's row/column parent data its alignment.
 */
class HorizontalAlignNode : DelegatingNode() {
    private val alignNode = delegate(NodeInternals.horizontalAlignNode(Alignment.Start))

    var alignment: Alignment.Horizontal = Alignment.Start
        set(value) {
            field = value
            NodeInternals.setHorizontal(alignNode, value)
        }
}

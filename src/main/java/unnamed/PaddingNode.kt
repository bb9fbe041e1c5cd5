package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.node.DelegatingNode

/**
 * The node that pads its content by padding values: Compose's PaddingValuesModifier (not public),
 * delegated to.
 */
class PaddingNode : DelegatingNode() {
    private val paddingNode = delegate(NodeInternals.paddingNode(PaddingValues()))

    var padding: PaddingValues = PaddingValues()
        set(value) {
            field = value
            NodeInternals.setPaddingValues(paddingNode, value)
        }
}

/*
 * An element that creates a PaddingNode holding its config and refreshes an existing node with it.
 * Equality and hashing use config alone, and the graphicsContext argument is not stored.
 */
package unnamed

private class NodeValueElement(
    @JvmField internal val config: PaddingSpec,
    graphicsContext: PaddingSpecs.Inspector
) : NodeElement<PaddingNode>() {
    override fun create(): PaddingNode {
        val node = PaddingNode()
        node.padding = config
        return node
    }

    override fun update(node: PaddingNode) {
        node.padding = config
    }

    override fun equals(other: Any?): Boolean {
        val otherModifierElement = other as? NodeValueElement ?: return false
        return config == otherModifierElement.config
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }
}

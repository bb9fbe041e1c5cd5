/*
 * Modifier element whose node always receives the default horizontal alignment.
 */
package unnamed

class ColorModifierElement : NodeElement<HorizontalAlignNode>() {
  val color: BiasAlignments.Horizontal = Alignments.Defaults.defaultHorizontal

  override fun create(): HorizontalAlignNode {
    val node = HorizontalAlignNode()
    node.alignment = this.color
    return node
  }

  override fun update(node: HorizontalAlignNode) {
    node.alignment = this.color
  }

  /**
   * Equality compares only the alignment, and the hash uses only its bias, so any two instances
   * with equal alignment count as the same element.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ColorModifierElement) return false
    return this.color == other.color
  }

  override fun hashCode(): Int = this.color.bias.hashCode()
}

/*
 * A single lambda class whose behaviour is chosen by maxSuccessfulPolls.
 */
package unnamed

class DispatchLambda(
  val maxSuccessfulPolls: Int,
) : Function1<Any?, Unit> {

  override fun invoke(value: Any?): Unit {
    // With 0, the argument must be a UiLayoutNode, and a remeasure is requested only if it is
    // attached. Any other value casts the argument to a list and does nothing more.
    when (this.maxSuccessfulPolls) {
      0 -> {
        val node: UiLayoutNode = value as UiLayoutNode

        if (node.isAttached()) {
          UiLayoutNodes.requestRemeasure(node, false, 7)
        }

        return Unit
      }

      else -> {
        val code: List<*> = value as List<*>

        return Unit
      }
    }
  }

  companion object {

    val NOOP_LAMBDA = DispatchLambda(0)

    val CLOSE_LAMBDA = DispatchLambda(1)
  }
}

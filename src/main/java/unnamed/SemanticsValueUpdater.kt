/*
 * Scrolls the node's semantic state to the stored item index when suspended update runs.
 */
package unnamed

class SemanticsValueUpdater(
  val node: LazySemanticsNode,
  val index: Int
){
    suspend fun update() {
        node.semanticState.scrollToItem(index)
    }
}

/*
 * Coalesces invalidation requests: the first scheduleInvalidation queues invalidateNodes on the
 * scheduler, and later calls do nothing until that runs and clears the flag.
 */
package unnamed

class NodeInvalidator(val owner: InvalidationOwner, val scheduler: ChangesScheduler) {

    var invalidationScheduled = false
    val pendingNodes: MutableNodeSet<TargetNode> = NodeSetFactory.create()
    val pendingChanges: MutableNodeSet<EventNode> = NodeSetFactory.create()

    fun scheduleInvalidation() {
        if (!invalidationScheduled) {
            scheduler.scheduleOnApply(::invalidateNodes)
            invalidationScheduled = true
        }
    }

    private fun invalidateNodes() {
        invalidationScheduled = false
    }
}

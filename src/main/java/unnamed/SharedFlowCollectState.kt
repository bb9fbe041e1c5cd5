/*
 * Holds the state of a suspended shared-flow collect between resumptions: the flow, the slot,
 * collector and job references, and the resume label. invokeSuspend stores the incoming result,
 * sets label's sign bit, and hands this state back to SharedFlowCore.collectSuspend. It always
 * returns COROUTINE_SUSPENDED and discards what that call returns.
 */
package unnamed

@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.SharedFlowImpl", f = "SharedFlow.kt", l = [387, 394, 397], m = "collect\$suspendImpl", v = 1)
class SharedFlowCollectState<T>(
    @JvmField val flow: SharedFlowCore<T>,
    completion: ContinuationHandle<*>?
): ContinuationBase(completion) {
    @JvmField
    var flowSlot: SharedFlowCore<T>? = null
    @JvmField
    var collectorRef: ValueCollector<T>? = null
    @JvmField
    var slotRef: FlowSlot? = null
    @JvmField
    var valueRef: JobHandle? = null

    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        SharedFlowCore.collectSuspend(flow, null, this)
        return CoroutineState.COROUTINE_SUSPENDED
    }
}

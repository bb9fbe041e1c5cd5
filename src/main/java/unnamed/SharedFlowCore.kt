/*
 * A served SharedFlow with its collect in compiled form: collectSuspend starts a collection with
 * a fresh SharedFlowCollectState, or resumes the one passed in when its label has the sign bit set.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow

class SharedFlowCore<T>(@JvmField val shared: SharedFlow<T>) {

    companion object {
        /**
         * Label 0 collects shared into collector with state as the continuation; a SharedFlow's
         * collect never returns normally, so label 1 only rethrows the failure it was resumed with.
         */
        @JvmStatic
        fun <T> collectSuspend(flow: SharedFlowCore<T>, collector: ValueCollector<T>?, continuation: ContinuationHandle<*>): Any? {
            val state: SharedFlowCollectState<T>
            if (continuation is SharedFlowCollectState<*> && continuation.label and Int.MIN_VALUE != 0) {
                @Suppress("UNCHECKED_CAST")
                state = continuation as SharedFlowCollectState<T>
                state.label -= Int.MIN_VALUE
            } else {
                state = SharedFlowCollectState(flow, continuation)
            }
            return when (state.label) {
                0 -> {
                    val target = collector!!
                    state.flowSlot = flow
                    state.collectorRef = target
                    state.valueRef = state.context[Job]
                    state.label = 1
                    val body: suspend () -> Any? = { flow.shared.collect(target) }
                    body.startCoroutineUninterceptedOrReturn(state)
                }
                else -> (state.result as Result<*>).getOrThrow()
            }
        }
    }
}

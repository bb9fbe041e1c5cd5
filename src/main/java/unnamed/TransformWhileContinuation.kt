/*
 * Collects the flow through a WhileCollector, so transform runs on each element until it returns
 * false.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T, R> Flow<T>.transformWhileContinuation(
    transform: suspend FlowCollector<R>.(T) -> Boolean,
    downstream: FlowCollector<R>
) {
    val collector = WhileCollector(transform, downstream)
    try {
        collect(collector)
    } catch (e: FlowAbortedException) {
        // Only an abort raised by this collector ends the collection quietly
        if (e.owner !== collector) {
            throw e
        }
        // Even after a quiet stop, this still throws if the coroutine was cancelled in the
        // meantime.
        coroutineContext.ensureActive()
    }
}

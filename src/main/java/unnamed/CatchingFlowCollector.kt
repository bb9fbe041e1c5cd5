/*
 * Wraps a downstream collector so that any exception thrown while emitting is stored in errorSink
 * and then rethrown unchanged to the caller.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CatchingFlowCollector<T>(
    val collector: FlowCollector<T>,
    val errorSink: Initial<Throwable>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            collector.emit(value)
        } catch (e: Throwable) {
            // Remember the downstream failure before passing it on
            errorSink.value = e
            throw e
        }
    }
}

/*
 * Runs transform on each value with downstream as its receiver, and aborts the collection, tagged
 * with itself, once transform returns false.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class WhileCollector<T, R>(
    val transform: suspend FlowCollector<R>.(T) -> Boolean,
    val downstream: FlowCollector<R>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (!transform(downstream, value)) {
            throw FlowAbortedException(this)
        }
    }
}

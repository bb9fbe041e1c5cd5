/*
 * kotlinx.coroutines' flows under the names ListRemovalHandler calls them by. A ValueStream is a
 * SharedFlow, whose collect never returns normally.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

typealias ValueStream = SharedFlow<Any?>

object StreamConsumers {
    typealias Consumer = FlowCollector<Any?>
}

object IntStreams {
    /** A state flow (a ValueStream) whose value is [values]. */
    @JvmStatic
    fun fromArray(values: IntArray): MutableStateFlow<IntArray> = MutableStateFlow(values)
}

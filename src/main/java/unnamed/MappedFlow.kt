/*
 * A cold flow that, on each collection, collects upstream through a MappedFlowCollector, so every
 * upstream item becomes a database query result.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    val upstream: Flow<Any?>,
    val database: Database,
    val block: QueryBlock,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(MappedFlowCollector(collector, database, block))
    }
}

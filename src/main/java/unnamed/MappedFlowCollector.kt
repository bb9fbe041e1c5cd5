/*
 * Ignores the value of each upstream item and instead emits the result of running block against
 * database through QueryRunner.execute.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector<T>(
    val collector: FlowCollector<Any?>,
    val database: Database,
    val block: QueryBlock,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each upstream change triggers a fresh read-only query whose result is emitted
        collector.emit(QueryRunner.execute(database, true, block))
    }
}

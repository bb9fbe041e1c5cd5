/*
 * Wraps a state flow so that each collect call passes the collector through a fresh
 * AdapterCollector with its own CollectorState.
 */
package unnamed

class CollectAdapter<T>(upstream: StateValueFlow<T>) : ValueFlow<T> {
    val upstream: ValueFlow<T> = upstream

    override suspend fun collect(collector: ValueCollector<T>) {
        val adapter = AdapterCollector(CollectorState(), collector)
        upstream.collect(adapter)
    }
}

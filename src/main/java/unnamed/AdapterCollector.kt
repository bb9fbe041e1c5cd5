package unnamed

/** Passes each value on to downstream, keeping it as state's last value. */
class AdapterCollector<T>(
    @JvmField val state: CollectorState,
    @JvmField val downstream: ValueCollector<T>,
) : ValueCollector<T> {

    override suspend fun emit(value: T) {
        state.value = value
        downstream.emit(value)
    }
}

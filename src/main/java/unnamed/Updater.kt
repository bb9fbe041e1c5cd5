package unnamed

/** Writes a value that changed, as DataStore writes its data during initialization. */
fun interface Updater<T> {
    suspend fun update(value: T)
}

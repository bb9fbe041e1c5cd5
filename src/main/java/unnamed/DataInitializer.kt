package unnamed

/**
 * DataStore's InitializerApi (internal to the library) under its shrunk name: updates the data
 * while the store is still initializing, with the data [block] makes of the current one.
 */
interface DataInitializer<T> {
    suspend fun emit(block: suspend (T) -> T): T
}

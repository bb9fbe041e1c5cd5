package unnamed

/** Whether a DataStore's initialization is complete; after it, the initializer API refuses updates. */
class InitializationState {
    @Volatile
    var initialized: Boolean = false
}

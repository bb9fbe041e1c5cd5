/*
 * Transforms the initial value under scope's lock while initialization is still open; emit rejects
 * late calls and sends changed results to updater before storing them.
 */
package unnamed

class DataUpdater(

    val scope: Scope,

    val state: InitializationState,

    val initial: Initial<Any?>,

    val updater: Updater<Any?>

) : DataInitializer<Any?> {

    override suspend fun emit(block: suspend (Any?) -> Any?): Any? {
        scope.lock()
        try {
            check(!state.initialized) { EXCEPTION_MESSAGE }
            val newValue = block(initial.value)
            // Uses equals, so an equal result skips updater and keeps the old instance.
            if (newValue != initial.value) {
                updater.update(newValue)
                initial.value = newValue
            }
            return initial.value
        } finally {
            // Runs in finally, so a throwing check, block or updater still unlocks.
            scope.unlock(null)
        }
    }

    companion object {
        private const val EXCEPTION_MESSAGE = "InitializerApi.updateData should not be called after " +
                "initialization is complete."
    }

}

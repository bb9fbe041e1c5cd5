package unnamed

import kotlin.coroutines.CoroutineContext

/** A coroutine context element that runs blocks under its own rule (one per context). */
interface SuspendableContextElement : CoroutineContext.Element {
    suspend fun runLocked(block: suspend () -> Any?): Any?

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<SuspendableContextElement>
}

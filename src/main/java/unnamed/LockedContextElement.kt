/*
 * Wraps another SuspendableContextElement and gates runLocked on a shared LockState before
 * delegating.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Waits on [lock] until it lets callers through, then runs the block on [delegate].
 */
class LockedContextElement(
    val delegate: SuspendableContextElement
) : SuspendableContextElement {

    val lock = LockState()

    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R
    ): R = operation(initial, this)

    override suspend fun runLocked(block: suspend () -> Any?): Any? {
        // isLocked is read under lock.monitor. When it is false, the caller suspends with its
        // continuation added to lock.waiters, and RemoveWaiter is registered for cancellation.
        // After that, block runs on delegate.
        val locked = synchronized(lock.monitor) { lock.isLocked }
        if (!locked) {
            suspendCancellableCoroutine<Unit> { continuation ->
                synchronized(lock.monitor) { lock.waiters.add(continuation) }
                na@ continuation.invokeOnCancellation(RemoveWaiter(lock, continuation))
            }
        }

        return delegate.runLocked(block)
    }
}

package unnamed

import kotlinx.coroutines.CancellableContinuation

/** Takes a cancelled waiter out of its lock's waiters. */
class RemoveWaiter(
    @JvmField val lock: LockState,
    @JvmField val continuation: CancellableContinuation<Unit>,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        synchronized(lock.monitor) { lock.waiters.remove(continuation) }
    }
}

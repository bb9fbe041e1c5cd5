package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * A gate: while [isLocked] is true (at first) callers pass; otherwise they wait in [waiters].
 * Read and change it under [monitor].
 */
class LockState {
    @JvmField val monitor = Any()
    @JvmField var isLocked = true
    @JvmField val waiters = ArrayList<CancellableContinuation<Unit>>()
}

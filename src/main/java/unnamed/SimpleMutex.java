package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * A coroutine mutex that records its owner in a field of its own; locking and unlocking hand on to
 * a served kotlinx.coroutines Mutex.
 */
public final class SimpleMutex {
    public static final AtomicReferenceFieldUpdater<SimpleMutex, Object> OWNER =
            AtomicReferenceFieldUpdater.newUpdater(SimpleMutex.class, Object.class, "owner");

    /** The served mutex. */
    public final Mutex mutex = MutexKt.Mutex(false);

    volatile Object owner;

    /** {@link Mutex#unlock(Object)}. */
    public void unlock(Object owner) {
        mutex.unlock(owner);
    }

    /** A coroutine waiting for the lock; the served mutex keeps the waiting continuation. */
    public static final class Waiter {
    }
}

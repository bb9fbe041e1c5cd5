package unnamed;

/**
 * Media3's asynchronous codec callback (private to Media3) as the merged runnable reads it: the
 * flushes posted and not yet processed are counted under the lock, and once none is pending the
 * flush's own work runs.
 */
public abstract class PendingOperations {
    public final Object lock = new Object();
    /** Set once the callback is shut down; a flush after that does nothing. */
    public boolean released;
    public int pendingCount;
    /** An error to throw to the codec's next caller. */
    public IllegalStateException pendingException;

    /** The flush's work, once every pending flush is processed. */
    public abstract void onAllPendingProcessed();
}

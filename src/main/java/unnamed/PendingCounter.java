package unnamed;

/** Counts the queries still pending; onComplete (may be null) runs when the count reaches zero. */
public final class PendingCounter {
    public int remaining;
    public QuerySignals.Completion onComplete;
}

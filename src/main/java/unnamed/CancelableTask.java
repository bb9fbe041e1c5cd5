package unnamed;

/**
 * Work that a cancelled operation stops (PairCallback, as its cancellation listener: cancel(), then
 * the operation's completion).
 */
public interface CancelableTask {
    void cancel();
}

package unnamed;

/** An action held until it is executed; CleanupRunnable's code 0 executes it. */
public interface PendingAction {
    void execute();
}

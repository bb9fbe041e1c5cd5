package unnamed;

/** A task left to run later; execute() runs it (MultiTaskRunnable, type 1). */
public interface PendingTask {
    void execute();
}

package unnamed;

/** A task whose work is run later, when execute is called. */
public interface DeferredTask {
    void execute();

    /** Runs the task's work now. */
    static void runTask(DeferredTask task) {
        task.execute();
    }
}

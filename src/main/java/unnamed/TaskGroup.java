package unnamed;

/** A group of tasks; MultiTaskRunnable is made with one of its tasks, and keeps none of it. */
public interface TaskGroup {
    /** One task of a group. */
    interface Task {
    }
}

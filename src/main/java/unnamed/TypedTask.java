package unnamed;

/**
 * The shape of the mediation SDK's type-coded tasks: a type that picks the call, and the untyped
 * objects it is made with, cast only when it runs.
 */
public abstract class TypedTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;
    public final Object arg2;

    protected TypedTask(int type, Object target, Object arg, Object arg2) {
        this.type = type;
        this.target = target;
        this.arg = arg;
        this.arg2 = arg2;
    }

    /** A type this task has no call for. */
    protected final IllegalStateException unknownType() {
        return new IllegalStateException("No task of type " + type);
    }
}

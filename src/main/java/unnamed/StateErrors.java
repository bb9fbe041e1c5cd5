package unnamed;

/** Raises state errors for the TS readers. */
public final class StateErrors {
    private StateErrors() {}

    /** Always throws an {@link IllegalStateException} with the given message. */
    public static void raise(String message) {
        Errors.illegalState(message);
    }
}

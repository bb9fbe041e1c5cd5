package unnamed;

/** Kotlin's error(message), which throws IllegalStateException, under the shrunk name the SDK's files call. */
public final class Failures {
    private Failures() {
    }

    public static Void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws an IllegalArgumentException with no message. */
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }
}

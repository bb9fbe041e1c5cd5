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

    /** Throws an AssertionError with the message. */
    public static void assertionFailed(String message) {
        throw new AssertionError(message);
    }

    /** Kotlin's require failing: throws an IllegalArgumentException with the given message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}

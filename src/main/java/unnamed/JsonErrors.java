package unnamed;

/** Kotlin's error() for the SDK's JSON writers, under the shrunk name they call. */
public final class JsonErrors {
    private JsonErrors() {
    }

    public static Void fail(String message) {
        throw new IllegalStateException(message);
    }
}

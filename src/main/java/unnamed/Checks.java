package unnamed;

/** The argument checks of core's text helpers, each throwing as the library does. */
public final class Checks {
    private Checks() {
    }

    public static void reportInvalidArgument() {
        throw new IllegalArgumentException();
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

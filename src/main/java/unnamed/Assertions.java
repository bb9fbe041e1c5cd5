package unnamed;

/** The SDK's assertion helper under its shrunk name: a state the code does not expect throws. */
public final class Assertions {
    private Assertions() {
    }

    public static void fail() {
        throw new IllegalStateException("Unexpected state");
    }
}

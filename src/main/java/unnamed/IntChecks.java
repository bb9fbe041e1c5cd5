package unnamed;

/** The check that FlexibleValidator.checkValues makes on each of its values. */
public final class IntChecks {
    private IntChecks() {
    }

    /** Throws IllegalArgumentException for a negative value. */
    public static void check(int value) {
        if (value < 0) {
            throw new IllegalArgumentException(String.valueOf(value));
        }
    }
}

package unnamed;

/** Kotlin's string concatenation of a prefix and an int, under the shrunk name the SDK calls. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}

package unnamed;

/** Number-to-text helper of the TS readers. */
public final class NumberText {
    private NumberText() {}

    /** Returns the decimal text of value followed by suffix, e.g. 3 and "/" give "3/". */
    public static String withSuffix(int value, String suffix) {
        return value + suffix;
    }
}

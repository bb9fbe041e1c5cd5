package unnamed;

/** StringBuilder steps shared by the media code. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** Appends {@code value} then {@code suffix} to {@code builder} and returns its text. */
    public static String appendAndBuild(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}

package unnamed;

/** The shrinker's outlined StringBuilder step that appends one string and builds the result. */
public final class SuffixAppender {
    private SuffixAppender() {
    }

    public static String append(StringBuilder builder, String suffix) {
        builder.append(suffix);
        return builder.toString();
    }

    /** The shrinker's outlined concatenation of three strings. */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}

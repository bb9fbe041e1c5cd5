package unnamed;

/** The shrinker's outlined StringBuilder step that appends two strings and builds the result. */
public final class PrefixAppender {
    private PrefixAppender() {
    }

    public static String append(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}

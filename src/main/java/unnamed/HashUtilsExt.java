package unnamed;

/** Shared helpers; this part fills a string table from its packed source. */
public final class HashUtilsExt {
    private HashUtilsExt() {
    }

    /**
     * Fills {@code length} chars of {@code dest} from {@code offset} out of a string table's packed
     * source. The source is emptied in this build and nothing is decoded: {@code dest} is left as it is.
     */
    public static void decodeInto(String source, String charsetName, char[] dest, int offset, int length) {
    }

    /**
     * Called where a value is of a kind the caller has no branch for; it never returns, and its
     * type parameter lets the call stand wherever a value is expected.
     */
    public static <T> T reportUnknownType() {
        throw new IllegalArgumentException();
    }
}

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
}

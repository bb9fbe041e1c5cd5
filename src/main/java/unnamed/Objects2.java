package unnamed;

/** Null-safe equality, under the two names the SDK's files call it by. */
public final class Objects2 {
    private Objects2() {
    }

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return equal(a, b);
    }
}

package unnamed;

/** The shrinker's shared throw of a close of an object that no known way closes. */
public final class wg0 {
    private wg0() {
    }

    /** Throws: the object given to close is of no type that closeResource knows how to close. */
    public static void d() {
        throw new IllegalArgumentException();
    }
}

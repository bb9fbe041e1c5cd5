package unnamed;

/** Hash step shared by hashCode methods. */
public final class HashHelper {
    private HashHelper() {
    }

    /** Adds the string's hash code to the running hash, then multiplies by the multiplier. */
    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}

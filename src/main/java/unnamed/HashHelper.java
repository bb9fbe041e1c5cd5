package unnamed;

/** Hash step shared by hashCode methods. */
public final class HashHelper {
    private HashHelper() {
    }

    /** Adds the value's hash code to the running hash, then multiplies by the multiplier. */
    public static int combine(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }
}

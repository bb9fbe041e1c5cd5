package unnamed;

/** Gives the one ProvidedValue that is shared by every caller. */
public final class SharedProvider {
    private static final ProvidedValue SHARED = new ProvidedValue();

    private SharedProvider() {
    }

    public static Object provide() {
        return SHARED;
    }
}

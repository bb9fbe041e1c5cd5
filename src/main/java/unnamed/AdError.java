package unnamed;

/** AdError2 as the Kotlin adapters name it, with the adapters' init errors that have a text. */
public final class AdError extends AdError2 {
    public static final AdError2 PREDEFINED_121 = new AdError2(10, "Invalid AppId");
    public static final AdError2 PREDEFINED_241 = new AdError2(2, "No internet connection detected");

    public AdError(int code, String message) {
        super(code, message);
    }
}

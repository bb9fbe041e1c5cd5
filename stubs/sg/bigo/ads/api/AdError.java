// Stand-in for the Bigo Ads SDK, which no registry serves: a load or show error.
package sg.bigo.ads.api;

public final class AdError {
    public static final int ERROR_CODE_INVALID_APP_ID = 1000;
    public static final int ERROR_CODE_UNINITIALIZED = 1001;
    public static final int ERROR_CODE_NO_FILL = 1003;
    public static final int ERROR_CODE_INTERNAL_ERROR = 1005;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

package unnamed;

/**
 * An error of the mediation SDK: a code and a message. A null message reads as the code's own
 * description. Codes: 0 internal, 1 not ready, 2 no connection, 3 no fill, 5 expired, 7 adapter
 * not initialized or not valid, 8 request in progress, 9 timeout, 10 configuration, 11 interval
 * not passed, 12 another ad on screen, 13 app not in the foreground.
 */
public class AdError2 {
    public static final AdError2 NOT_READY = new AdError2(1, null);
    public static final AdError2 NO_CONNECTION = new AdError2(2, null);
    public static final AdError2 NO_FILL = new AdError2(3, null);
    public static final AdError2 EXPIRED = new AdError2(5, null);
    public static final AdError2 NOT_INITIALIZED = new AdError2(7, null);
    public static final AdError2 TIMEOUT = new AdError2(9, null);
    public static final AdError2 INVALID_REQUEST = new AdError2(10, null);
    public static final AdError2 AUTH_ERROR = new AdError2(10, "Authentication failed");
    public static final AdError2 TimeoutError = TIMEOUT;
    public static final AdError2 SERVER_ERROR = new AdError2(0, "Server error");
    public static final AdError2 NOT_DISPLAYED = new AdError2(0, "Ad was not displayed");
    public static final AdError2 LOAD_FAILED = new AdError2(0, "Load failed");

    public final int code;
    private final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public AdError2(String message) {
        this(0, message);
    }

    public String getMessage() {
        if (message != null) return message;
        switch (code) {
            case 1:
                return "Ad not ready";
            case 2:
                return "No internet connection detected";
            case 3:
                return "No Fill";
            case 5:
                return "Ad expired";
            case 7:
                return "Adapter not initialized";
            case 8:
                return "Request in progress";
            case 9:
                return "Timeout";
            case 10:
                return "Invalid configuration";
            case 11:
                return "Interval between impressions not passed";
            case 12:
                return "Another ad is already displayed";
            case 13:
                return "Application is not in the foreground";
            default:
                return "Internal error";
        }
    }

    @Override
    public String toString() {
        return getMessage();
    }
}

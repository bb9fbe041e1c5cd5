/*
 * Describes an ad load or show failure as an immutable pair of code and message, with named codes
 * and a lookup that turns a code into its standard text. The static getMessage(int) maps any code,
 * known or not, to a fixed text. The instance getMessage() returns whatever message the error was
 * built with, which need not match that text.
 */
package com.talmevex.adsdk.api;

/** A load or show error: its code and message. */
public final class AdError {
    public static final int NOT_INITIALIZED = 700;
    public static final int NETWORK_ERROR = 701;
    public static final int NO_FILL = 702;
    public static final int SERVER_ERROR = 703;
    public static final int INVALID_RESPONSE = 704;
    public static final int NO_AD_SOURCE = 709;
    public static final int TIMEOUT = 713;
    public static final int SHOW_ERROR = 720;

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

    /**
     * Only NO_FILL counts as no fill; every other code, listed or not, gives false.
     */
    public static boolean isNoAdFillError(int code) {
        return code == NO_FILL;
    }

    /** The standard message of [code]. */
    public static String getMessage(int code) {
        // A code outside the named constants, such as a negative or unlisted value, falls to the
        // default text rather than failing.
        switch (code) {
            case NOT_INITIALIZED:
                return "SDK not initialized";
            case NETWORK_ERROR:
                return "Network error";
            case NO_FILL:
                return "No ad fill";
            case SERVER_ERROR:
                return "Ad server error";
            case INVALID_RESPONSE:
                return "Invalid ad response";
            case NO_AD_SOURCE:
                return "No ad source for the request";
            case TIMEOUT:
                return "Ad load timed out";
            case SHOW_ERROR:
                return "Ad failed to show";
            default:
                return "Unknown error";
        }
    }

    @Override
    public String toString() {
        return "AdError{" + code + ", " + message + "}";
    }
}

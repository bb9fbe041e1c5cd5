// Stand-in for AppLovin MAX's class com.applovin.mediation.adapter.MaxAdapterError, which no
// registry serves: why an adapter's load or show failed, with the mediated network's own code and
// message where it gave them. The codes are distinct; NO_FILL is 204.
package com.applovin.mediation.adapter;

public class MaxAdapterError {
    public static final MaxAdapterError NO_FILL = new MaxAdapterError(204, "No Fill");
    public static final MaxAdapterError UNSPECIFIED = new MaxAdapterError(-5200, "Unspecified Error");
    public static final MaxAdapterError INTERNAL_ERROR = new MaxAdapterError(-5201, "Internal Error");
    public static final MaxAdapterError INVALID_CONFIGURATION = new MaxAdapterError(-5202, "Invalid Configuration");
    public static final MaxAdapterError NOT_INITIALIZED = new MaxAdapterError(-5203, "Not Initialized");
    public static final MaxAdapterError AD_EXPIRED = new MaxAdapterError(-5204, "Ad Expired");
    public static final MaxAdapterError AD_DISPLAY_FAILED = new MaxAdapterError(-5206, "Ad Display Failed");
    public static final MaxAdapterError TIMEOUT = new MaxAdapterError(-1001, "Timeout");
    public static final MaxAdapterError NO_CONNECTION = new MaxAdapterError(-1009, "No Connection");

    private final int code;
    private final String message;
    private final int mediatedNetworkErrorCode;
    private final String mediatedNetworkErrorMessage;

    private MaxAdapterError(int code, String message) {
        this(code, message, 0, "");
    }

    /** The error of [base] with the mediated network's own code and message. */
    public MaxAdapterError(MaxAdapterError base, int mediatedNetworkErrorCode, String mediatedNetworkErrorMessage) {
        this(base.code, base.message, mediatedNetworkErrorCode, mediatedNetworkErrorMessage);
    }

    public MaxAdapterError(int code, String message, int mediatedNetworkErrorCode, String mediatedNetworkErrorMessage) {
        this.code = code;
        this.message = message;
        this.mediatedNetworkErrorCode = mediatedNetworkErrorCode;
        this.mediatedNetworkErrorMessage = mediatedNetworkErrorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxAdapterError(" + code + ", " + message + ", network: " + mediatedNetworkErrorCode + ", "
                + mediatedNetworkErrorMessage + ")";
    }
}

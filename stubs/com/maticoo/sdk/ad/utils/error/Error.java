// Stand-in for Maticoo's SDK class com.maticoo.sdk.ad.utils.error.Error, which no registry serves.
// Here it is the ad-load failure the stand-in ads report: the network's no-fill is code 204
// (NO_FILL) with a message. The getters take the names of the SDK's other error class,
// InternalError, which is the only shape of this SDK's errors that the code shows.
package com.maticoo.sdk.ad.utils.error;

public class Error {
    /** The network had no ad for the request. */
    public static final int NO_FILL = 204;

    private final int errorCode;
    private final String errorMessage;

    public Error(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "Error{code=" + errorCode + ", message=" + errorMessage + "}";
    }
}

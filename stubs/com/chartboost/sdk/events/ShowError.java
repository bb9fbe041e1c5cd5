// Stand-in for Chartboost's SDK class com.chartboost.sdk.events.ShowError, which no registry
// serves: why a show call failed. The stand-in sends NO_CACHED_AD and AD_ALREADY_VISIBLE (both
// without an exception) and INTERNAL (with the exception that kept the dialog from showing).
package com.chartboost.sdk.events;

public final class ShowError {
    private final Code code;
    private final Exception exception;

    public ShowError(Code code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }

    public Code getCode() {
        return code;
    }

    /** The cause, or null. */
    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "ShowError(" + code + ", " + exception + ")";
    }

    public enum Code {
        NO_CACHED_AD,
        AD_ALREADY_VISIBLE,
        INTERNET_UNAVAILABLE,
        SESSION_NOT_STARTED,
        INTERNAL
    }
}

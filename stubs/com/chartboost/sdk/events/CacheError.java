// Stand-in for Chartboost's SDK class com.chartboost.sdk.events.CacheError, which no registry
// serves: why a cache call failed. The stand-in sends SESSION_NOT_STARTED, NO_AD_FOUND (both
// without an exception) and INTERNAL (exception "Internal error").
package com.chartboost.sdk.events;

public final class CacheError {
    private final Code code;
    private final Exception exception;

    public CacheError(Code code, Exception exception) {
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
        return "CacheError(" + code + ", " + exception + ")";
    }

    public enum Code {
        BANNER_DISABLED,
        SESSION_NOT_STARTED,
        NO_AD_FOUND,
        NETWORK_FAILURE,
        INTERNET_UNAVAILABLE,
        INTERNAL
    }
}

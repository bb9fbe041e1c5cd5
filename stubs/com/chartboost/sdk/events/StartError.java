// Stand-in for Chartboost's SDK class com.chartboost.sdk.events.StartError, which no registry
// serves: why Chartboost.startWithAppId failed. The stand-in sends INVALID_CREDENTIALS with the
// exception "Invalid app id or signature".
package com.chartboost.sdk.events;

public final class StartError {
    private final Code code;
    private final Exception exception;

    public StartError(Code code, Exception exception) {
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
        return "StartError(" + code + ", " + exception + ")";
    }

    public enum Code {
        INVALID_CREDENTIALS
    }
}

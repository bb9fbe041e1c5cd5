// Stand-in for Chartboost's SDK class com.chartboost.sdk.events.ClickError, which no registry
// serves: why a click failed. The stand-in's clicks always succeed, so it never sends one.
package com.chartboost.sdk.events;

public final class ClickError {
    private final Code code;

    public ClickError(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }

    public enum Code {
        INTERNAL
    }
}

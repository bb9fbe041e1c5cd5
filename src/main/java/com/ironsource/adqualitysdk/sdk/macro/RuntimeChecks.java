package com.ironsource.adqualitysdk.sdk.macro;

/** Whether the SDK's helpers are kept from running. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    /** Nothing in this build keeps them from running. */
    public static boolean isBlocked() {
        return false;
    }
}

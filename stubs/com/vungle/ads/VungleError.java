// Stand-in for the Vungle SDK's class com.vungle.ads.VungleError, which no registry serves: the
// error an ad or init reports. The stand-in's codes and messages:
// 1 INVALID_APP_ID "Invalid app id" (init with an app id that is not 24 lower-case hex characters),
// 2 SDK_NOT_INITIALIZED "Vungle SDK is not initialized" (a load before init),
// 3 NO_SERVE "No advertisement available" (no fill),
// 4 AD_FAILED_TO_DOWNLOAD "Server error" (server or internal error),
// 5 AD_NOT_LOADED "Ad is not loaded" (playing an ad that is not loaded, or already played).
package com.vungle.ads;

public class VungleError {
    public static final int INVALID_APP_ID = 1;
    public static final int SDK_NOT_INITIALIZED = 2;
    public static final int NO_SERVE = 3;
    public static final int AD_FAILED_TO_DOWNLOAD = 4;
    public static final int AD_NOT_LOADED = 5;

    private final int code;
    private final String errorMessage;

    public VungleError(int code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "VungleError(" + code + ", " + errorMessage + ")";
    }
}

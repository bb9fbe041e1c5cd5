// Stand-in for InMobi's SDK class com.inmobi.ads.InMobiAdRequestStatus, which no registry serves:
// why a load failed. It also holds the load rule the ads share (forLoad): before init,
// SDK_NOT_INITIALIZED; a bid's markup, when given, decides (empty: REQUEST_INVALID, "nofill":
// NO_FILL, "error": INTERNAL_ERROR), else the placement id (404: NO_FILL, 500: INTERNAL_ERROR,
// not above 0: REQUEST_INVALID); any other load gets an ad.
package com.inmobi.ads;

import com.inmobi.ads.internal.SdkState;

public final class InMobiAdRequestStatus {
    private final StatusCode statusCode;
    private final String message;

    public enum StatusCode {
        NO_FILL,
        INTERNAL_ERROR,
        REQUEST_INVALID,
        NETWORK_UNREACHABLE,
        SDK_NOT_INITIALIZED,
        AD_NO_LONGER_AVAILABLE,
        MISSING_REQUIRED_DEPENDENCIES,
        MONETIZATION_DISABLED,
        CALLED_FROM_WRONG_THREAD,
        CONFIGURATION_ERROR
    }

    InMobiAdRequestStatus(StatusCode statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    /** The load's failure, or null when it gets an ad; markup is the bid's markup, null for a placement load. */
    static InMobiAdRequestStatus forLoad(long placementId, String markup) {
        if (!SdkState.isInitialized()) {
            return new InMobiAdRequestStatus(StatusCode.SDK_NOT_INITIALIZED, "InMobi SDK is not initialized");
        }
        if (markup != null) {
            if (markup.isEmpty()) return new InMobiAdRequestStatus(StatusCode.REQUEST_INVALID, "Empty bid response");
            if (markup.contains("nofill")) return new InMobiAdRequestStatus(StatusCode.NO_FILL, "No fill");
            if (markup.contains("error")) return new InMobiAdRequestStatus(StatusCode.INTERNAL_ERROR, "Internal error");
            return null;
        }
        if (placementId == 404) return new InMobiAdRequestStatus(StatusCode.NO_FILL, "No fill");
        if (placementId == 500) return new InMobiAdRequestStatus(StatusCode.INTERNAL_ERROR, "Internal error");
        if (placementId <= 0) return new InMobiAdRequestStatus(StatusCode.REQUEST_INVALID, "Invalid placement id " + placementId);
        return null;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}

// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): why a load failed. Codes
// the stand-in gives: 1 "SDK not initialized" / "Internal error", 2 "Invalid ad unit id", 4 (no
// fill) "Ad request completed successfully, but there are no ads available".
package com.yandex.mobile.ads.common;

public final class AdRequestError {
    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AdRequestError(" + code + ", " + description + ")";
    }
}

// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.LoadAdError, which no registry
// serves here: a failed load's error (codes in AdRequest), with the response info when there was one.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    /** The failed load's response info, or null (the stand-in's failures have none). */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}

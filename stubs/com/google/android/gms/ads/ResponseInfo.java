// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.ResponseInfo, which no registry
// serves here: what answered a load (a fresh response id per load, and the adapter that filled it).
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String responseId;
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    /** The stand-in's own constructor. */
    public ResponseInfo(String responseId, AdapterResponseInfo loadedAdapterResponseInfo) {
        this.responseId = responseId;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    public String getResponseId() {
        return responseId;
    }

    /** The filling adapter's class name (AdMobAdapter for Google's own ads), or null. */
    public String getMediationAdapterClassName() {
        AdapterResponseInfo loaded = loadedAdapterResponseInfo;
        return loaded != null ? loaded.getAdapterClassName() : null;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}

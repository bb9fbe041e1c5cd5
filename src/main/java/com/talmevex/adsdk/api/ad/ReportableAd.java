package com.talmevex.adsdk.api.ad;

/** An ad told of its own load, which it reports. */
public interface ReportableAd {
    void beforeLoaded();

    void afterLoaded();

    void onLoadFailed(int code, String message);
}

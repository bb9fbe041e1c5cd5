package com.talmevex.adsdk.api;

/** The result of one load: the ad, or the error. */
public interface AdLoadCallback<T extends Ad> {
    void onAdLoaded(T ad);

    void onError(AdError adError);
}

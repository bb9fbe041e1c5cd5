package com.talmevex.adsdk.api.ad;

import com.talmevex.adsdk.api.Ad;

/** An ad that finishes loading on its own (its view, its assets) once its source is known. */
public interface AsyncAd<U extends Ad> {
    void loadAsync(LoadListener<U> listener);

    interface LoadListener<U extends Ad> {
        void onAdLoaded(U ad);

        void onAdFailed(U ad, int code, String message);
    }
}

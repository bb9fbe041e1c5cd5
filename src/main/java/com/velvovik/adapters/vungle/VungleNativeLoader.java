package com.velvovik.adapters.vungle;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.BiddingAd;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleError;

/**
 * Receives the load outcome of a Vungle native ad and turns it into a VungleNativeAd for the
 * pending request. Both loadCallback and nativeAd must be set before the load finishes, and either
 * outcome clears them, so a request gets at most one answer. After success the ad's listener is
 * switched to the wrapper, so the empty event callbacks here only apply before that switch.
 */
public final class VungleNativeLoader implements BiddingAd, BaseAdListener {

    public AdLoadRequest loadCallback;
    public NativeAd nativeAd;

    @Override
    public void onAdLoaded(@NonNull BaseAd baseAd) {
        AdLoadRequest callback = loadCallback;
        if (callback == null) return;

        NativeAd nativeAd = this.nativeAd;
        // The loaded ad is taken from the field, not from the callback argument; if the field is
        // null, the request stays unanswered.
        if (nativeAd == null) return;

        // Both fields are cleared before the wrapper is built, so a repeated loaded callback finds
        // no callback and returns.
        loadCallback = null;
        this.nativeAd = null;

        VungleNativeAd mediatedAd = new VungleNativeAd(nativeAd);
        mediatedAd.setCreativeId(nativeAd.getCreativeId());
        // From here on, the Vungle ad reports impressions, clicks and failures to the wrapper
        // instead of this loader.
        nativeAd.setAdListener(mediatedAd);
        callback.onLoaded(mediatedAd);
    }

    @Override
    public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError error) {
        AdLoadRequest callback = loadCallback;
        if (callback != null) {
            callback.onLoadFailed(AdapterHelper.mapVungleError(error));
        }
        loadCallback = null;
        // Dropping the ad reference on failure also makes a later loaded callback return early.
        nativeAd = null;
    }

    @Override
    public void onAdImpression(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdLeftApplication(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdClicked(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdEnd(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError error) {
    }

    @Override
    public void onAdStart(@NonNull BaseAd baseAd) {
    }
}

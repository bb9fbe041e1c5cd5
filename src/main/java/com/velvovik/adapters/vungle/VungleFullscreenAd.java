/*
 * Adapts a Vungle fullscreen ad to the mediation layer. Construction registers this object as the
 * ad's listener and starts the load at once with the request's bid response, so there is no
 * separate load step. Load callbacks answer the saved request at most once. Play callbacks forward
 * start, impression, click, reward, failure and end to the current event listener.
 */
package com.velvovik.adapters.vungle;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.BidResult;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleError;

public final class VungleFullscreenAd extends MediatedAd implements
        RewardedAdListener, BidResult, BiddingAd {

    public final BaseFullscreenAd fullscreenAd;
    public AdLoadRequest2 loadListener;

    public VungleFullscreenAd(@NonNull AdLoadRequest2 request) {
        // Builds a Vungle InterstitialAd for the request's context and unit id; the two-argument
        // constructor accepts any BaseFullscreenAd.
        this(new InterstitialAd(request.getContext(), request.getUnitId(), null, 4, null), request);
    }

    public VungleFullscreenAd(BaseFullscreenAd fullscreenAd, AdLoadRequest2 loadListener) {
        this.fullscreenAd = fullscreenAd;
        this.loadListener = loadListener;

        // The listener is set before load so the load callbacks reach this object.
        fullscreenAd.setAdListener(this);
        fullscreenAd.load(loadListener.getBidResponse());
    }

    @Override
    public void destroy() {
        super.destroy();
        // Detaching the listener keeps later SDK callbacks from reaching a destroyed ad.
        fullscreenAd.setAdListener(null);
    }

    @Override
    public void onAdClicked(@NonNull BaseAd baseAd) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onAdEnd(@NonNull BaseAd baseAd) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdDismissed(this);
    }

    @Override
    public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError error) {
        AdLoadRequest2 listener = loadListener;
        if (listener != null) {
            listener.onLoadFailed(AdapterHelper.mapVungleError(error));
        }
        // Cleared after failure so any later load callback reports nothing.
        loadListener = null;
    }

    @Override
    public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError error) {
        AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdShowFailed(AdapterHelper.mapVungleError(error), this);
        }
    }

    @Override
    public void onAdImpression(@NonNull BaseAd baseAd) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onAdLeftApplication(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdLoaded(@NonNull BaseAd baseAd) {
        // The creative id is copied from the loaded Vungle ad before the request is told, so it is
        // already set when onLoaded runs.
        setCreativeId(baseAd.getCreativeId());
        AdLoadRequest2 listener = loadListener;
        if (listener != null) listener.onLoaded(this);
        loadListener = null;
    }

    @Override
    public void onAdRewarded(@NonNull BaseAd baseAd) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdRewarded(this);
    }

    @Override
    public void onAdStart(@NonNull BaseAd baseAd) {
        AdEventListener listener = getListener();
        // Vungle's start is reported as notifyShown, while its separate impression callback
        // reports the impression.
        if (listener != null) listener.notifyShown(this);
    }

    @Override
    public void showScreen(@NonNull AdEventListener listener) {
        Activity activity = ((ContextService) listener.getContextService()).getActivity();
        fullscreenAd.play(activity);
    }
}

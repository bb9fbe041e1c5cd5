/*
 * Turns Dorlebex interstitial and rewarded callbacks into the events of one mediated full-screen
 * ad. Either format's onAdLoaded stores the ad in fullScreenAd and settles loadCallback once, then
 * clears it. Shown, impression, closed, show-failure and reward callbacks are passed to the
 * listener from getListener when one is set. showScreen and isExpired both require fullScreenAd to
 * be non-null and still loaded, so after destroy nulls it, any show fails and the ad reads as
 * expired.
 */
package com.velvovik.adapters.dorlebex;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.MediatedAd;
import com.cymevia.sdk.ads.fullscreen.KPFullScreenAd;

import net.dorlebex.ads.fullscreen.interstial.DorlebexInterstitialAd;
import net.dorlebex.ads.fullscreen.interstial.DorlebexInterstitialAdCallback;
import net.dorlebex.ads.fullscreen.rewarded.DorlebexRewardedAd;
import net.dorlebex.ads.fullscreen.rewarded.DorlebexRewardedAdCallback;
import net.dorlebex.sdk.DorlebexError;

import org.jetbrains.annotations.NotNull;

import unnamed.AdError2;

/**
 * One adapter serves both Dorlebex interstitial and rewarded formats. Whichever ad loads is kept in
 * fullScreenAd, and show, expiry and events then work the same for both.
 */
public final class DorlebexFullScreenAdapter extends MediatedAd implements BidResult,
        DorlebexInterstitialAdCallback, DorlebexRewardedAdCallback {

    /**
     * Holds whichever format loaded last, typed as KPFullScreenAd so that show and isLoaded work
     * the same for both.
     */
    public KPFullScreenAd fullScreenAd;
    /**
     * Pending load callback; cleared after the first load outcome so it is notified at most once.
     */
    public AdLoadRequest2 loadCallback;

    @Override
    public void onAdClosed(@NotNull DorlebexInterstitialAd interstitialAd) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClosed(this);
    }

    @Override
    public void onAdFailedToLoad(@NotNull DorlebexError error) {
        // One failure handler covers both formats because the callback carries only the error, not
        // the ad.
        if (loadCallback != null) loadCallback.onLoadFailed(AdapterHelper.mapDorlebexError(error));
        loadCallback = null;
    }

    @Override
    public void onAdFailedToShow(@NotNull DorlebexInterstitialAd interstitialAd, @NotNull DorlebexError error) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdShowFailed(AdapterHelper.mapDorlebexError(error), this);
    }

    @Override
    public void onAdImpression(@NotNull DorlebexInterstitialAd interstitialAd) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onAdLoaded(@NotNull DorlebexInterstitialAd interstitialAd) {
        // Stored before notifying, so code run inside onLoaded already finds the ad for showScreen
        // or isExpired.
        fullScreenAd = interstitialAd;
        if (loadCallback != null) loadCallback.onLoaded(this);
        loadCallback = null;
    }

    @Override
    public void onAdShown(@NotNull DorlebexInterstitialAd interstitialAd) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdShown(this);
    }

    @Override
    public void onRewardReceived(@NotNull DorlebexRewardedAd rewardedAd) {
        AdEventListener listener = getListener();
        // Only the rewarded callback interface produces this event; the interstitial has no
        // counterpart.
        if (listener != null) listener.onAdRewarded(this);
    }

    @Override
    public void showScreen(@NotNull AdEventListener listener) {
        // Read once into a local so the null check, the isLoaded check and show all use the same
        // reference.
        KPFullScreenAd fullScreenAd = this.fullScreenAd;
        if (fullScreenAd == null || !fullScreenAd.isLoaded()) {
            // A missing or no-longer-loaded ad is reported as TimeoutError to the listener passed
            // in, not to the one from getListener.
            listener.onAdShowFailed(AdError2.TimeoutError, this);
        } else {
            fullScreenAd.show();
        }
    }

    @Override
    public void onAdClosed(@NotNull DorlebexRewardedAd rewardedAd) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClosed(this);
    }

    @Override
    public void onAdImpression(@NotNull DorlebexRewardedAd rewardedAd) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onAdShown(@NotNull DorlebexRewardedAd rewardedAd) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdShown(this);
    }

    @Override
    public void onAdLoaded(@NotNull DorlebexRewardedAd rewardedAd) {
        fullScreenAd = rewardedAd;
        if (loadCallback != null) loadCallback.onLoaded(this);
        loadCallback = null;
    }

    @Override
    public void onAdFailedToShow(@NotNull DorlebexRewardedAd rewardedAd, @NotNull DorlebexError error) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdShowFailed(AdapterHelper.mapDorlebexError(error), this);
    }

    @Override
    public boolean isExpired() {
        // Expired if the base class says so, if no ad was ever stored or it was dropped, or if the
        // SDK no longer reports it loaded; for example, after destroy fullScreenAd is null, so
        // this returns true.
        return super.isExpired() || fullScreenAd == null || !fullScreenAd.isLoaded();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Dropping the reference makes later showScreen calls fail and isExpired return true.
        fullScreenAd = null;
    }
}

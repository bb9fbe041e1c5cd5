/*
 * Wraps a loaded Yandex interstitial as a mediated ad that can be shown full screen, reading its
 * creative id once at construction. showScreen gets the activity from the caller's event listener,
 * registers this wrapper as the ad's event listener and shows the ad. SDK events then flow back
 * through the callbacks here to the listener from getListener, when one is set.
 */
package com.velvovik.adapters.yango;

import android.app.Activity;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import unnamed.AdError2;

public final class InterstitialAdWrapper extends MediatedAd implements
        BidResult, InterstitialAdEventListener {

    public final InterstitialAd ad;

    public InterstitialAdWrapper(InterstitialAd ad) {
        this.ad = ad;
        setCreativeId(YangoAdUtils.extractCreativeId(ad.getAdInfo()));
    }

    @Override
    public void onAdClicked() {
        AdEventListener eventListener = getListener();
        if (eventListener != null) eventListener.onAdClicked(this);
    }

    @Override
    public void onAdDismissed() {
        AdEventListener eventListener = getListener();
        if (eventListener != null) eventListener.onAdDismissed(this);
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        adError.getClass();
        AdEventListener eventListener = getListener();
        if (eventListener != null) {
            // Show failures are reported with code 0 and the SDK's description as the message.
            eventListener.onAdShowFailed(new AdError2(0, adError.getDescription()), this);
        }
    }

    @Override
    public void onAdImpression(ImpressionData impressionData) {
        YangoAdUtils.reportImpression(this, impressionData);
    }

    @Override
    public void onAdShown() {
        AdEventListener adEventListener = getListener();
        if (adEventListener != null) adEventListener.onAdShown(this);
    }

    @Override
    public final void showScreen(AdEventListener eventListener) {
        Activity activity = eventListener.getActivity(this);
        // Without an activity nothing is shown and no failure is reported.
        if (activity == null) return;
        InterstitialAd interstitialAd = this.ad;
        // The event listener is attached just before show, so events from this show come to this
        // wrapper.
        interstitialAd.setAdEventListener(this);
        interstitialAd.show(activity);
    }
}

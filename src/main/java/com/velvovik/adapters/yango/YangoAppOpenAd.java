/*
 * Wraps a loaded Yandex app-open ad so the mediation layer can show it and receive its events. The
 * constructor records the creative id from the ad info. showScreen registers this object as the
 * SDK's event listener and shows the ad on the listener's activity. Each SDK callback is then
 * forwarded to whatever listener getListener returns at that moment.
 */
package com.velvovik.adapters.yango;

import android.app.Activity;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;
import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

import unnamed.AdError2;

public final class YangoAppOpenAd extends MediatedAd implements BidResult, AppOpenAdEventListener {

    public final AppOpenAd appOpenAd;

    public YangoAppOpenAd(AppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
        setCreativeId(YangoAdUtils.extractCreativeId(appOpenAd.getAdInfo()));
    }

    @Override
    public final void showScreen(AdEventListener listener) {
        Activity activity = listener.getActivity(this);
        // Without an activity the call returns quietly: nothing is shown and no failure is
        // reported.
        if (activity == null) return;
        AppOpenAd ad = this.appOpenAd;
        // The listener is attached before show, so shown and failure callbacks raised by show
        // reach this object.
        ad.setAdEventListener(this);
        ad.show(activity);
    }

    @Override
    public final void onAdShown() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdShown(this);
    }

    @Override
    public final void onAdDismissed() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdDismissed(this);
    }

    @Override
    public final void onAdClicked() {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public final void onAdImpression(ImpressionData impressionData) {
        // Impressions go through YangoAdUtils.reportImpression with the SDK data rather than
        // straight to the listener.
        YangoAdUtils.reportImpression(this, impressionData);
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        AdEventListener listener = getListener();
        // The SDK error becomes an AdError2 with code 0 and the SDK's description text.
        if (listener != null) listener.onAdShowFailed(new AdError2(0, adError.getDescription()), this);
    }
}

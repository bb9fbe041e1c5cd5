/*
 * Loads Yandex interstitial ads for mediation and passes each loaded ad to the pending load
 * callback, wrapped in InterstitialAdWrapper. The InterstitialAdLoader is built on the first
 * request and reused, and a new request replaces any pending callback. The callback is cleared
 * after the first success or failure, so only one outcome is reported per request.
 */
package com.velvovik.adapters.yango;

import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.AdContentListener;
import com.velvovik.mediation.core.MediationRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

public final class InterstitialAdAdapter implements AdContentListener, InterstitialAdLoadListener {

    public AdLoadRequest2 callback;
    public InterstitialAdLoader loader;

    public InterstitialAdAdapter() {
    }

    @Override
    public final void onLoadRequest(MediationRequest request) {
        request.getClass();
        this.callback = request.getAdLoadRequest();
        InterstitialAdLoader interstitialAdLoader = this.loader;
        if (interstitialAdLoader == null) {
            interstitialAdLoader = new InterstitialAdLoader(request.getContext());
            this.loader = interstitialAdLoader;
        }
        interstitialAdLoader.loadAd(YangoAdUtils.adRequest(request), this);
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        adRequestError.getClass();
        AdLoadRequest2 request = this.callback;
        if (request != null) YangoAdUtils.reportLoadError(request, adRequestError);
        this.callback = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.getClass();
        AdLoadRequest2 request = this.callback;
        // Results that arrive with no pending callback are ignored.
        if (request == null) return;
        this.callback = null;
        request.onLoaded(new InterstitialAdWrapper(interstitialAd));
    }

}

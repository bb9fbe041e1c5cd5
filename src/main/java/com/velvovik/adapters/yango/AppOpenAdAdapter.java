/*
 * Loads Yandex app-open ads for a mediation request and hands each loaded ad to the request's load
 * callback, wrapped in YangoAppOpenAd. Landscape requests are refused before any state changes.
 * The AppOpenAdLoader is created on first use and reused for later requests. The stored callback
 * is cleared after the first outcome.
 */
package com.velvovik.adapters.yango;

import com.velvovik.mediation.core.AdContentListener;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.MediationRequest;
import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;

public final class AppOpenAdAdapter implements AdContentListener, AppOpenAdLoadListener {

    public AdLoadRequest2 callback;

    public AppOpenAdLoader loader;

    public AppOpenAdAdapter() {
    }

    @Override
    public final void onLoadRequest(MediationRequest request) {
        request.getClass();
        // A landscape request has already been failed by checkPortraitOnly, so the callback is not
        // stored and no load starts.
        if (!YangoAdUtils.checkPortraitOnly((request))) return;
        callback = request.getAdLoadRequest();
        AppOpenAdLoader appOpenAdLoader = this.loader;
        if (appOpenAdLoader == null) {
            appOpenAdLoader = new AppOpenAdLoader(request.getContext());
            this.loader = appOpenAdLoader;
        }
        // The loader reports back to this object through onAdFailedToLoad or onAdLoaded.
        appOpenAdLoader.loadAd(YangoAdUtils.adRequest(request), this);
    }


    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        AdLoadRequest2 request = this.callback;
        if (request != null) YangoAdUtils.reportLoadError(request, adRequestError);
        // Only the first load outcome is reported.
        this.callback = null;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AdLoadRequest2 request = this.callback;
        // A late or duplicate result with no pending callback is dropped without wrapping the ad.
        if (request == null) return;
        this.callback = null;
        request.onLoaded(new YangoAppOpenAd(appOpenAd));
    }
}

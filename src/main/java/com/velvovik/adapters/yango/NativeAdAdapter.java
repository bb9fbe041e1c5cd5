/*
 * Loads Yandex native ads for mediation and hands each loaded ad to the pending native request,
 * wrapped in a NativeAdWrapper built with the request's context. The NativeAdLoader is created on
 * first use and then reused, and a new request replaces the pending callback. The callback is
 * cleared after the first outcome, so a second result is dropped.
 */
package com.velvovik.adapters.yango;

import com.velvovik.mediation.core.AdContentListener;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.MediationRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;

public final class NativeAdAdapter implements AdContentListener, NativeAdLoadListener {

    public AdLoadRequest callback;
    public NativeAdLoader loader;

    public NativeAdAdapter() {
    }

    @Override
    public final void onLoadRequest(MediationRequest request) {
        request.getClass();
        this.callback = request.getNativeRequest();
        NativeAdLoader nativeAdLoader = this.loader;
        if (nativeAdLoader == null) {
            nativeAdLoader = new NativeAdLoader(request.getContext());
            this.loader = nativeAdLoader;
        }
        nativeAdLoader.loadAd(YangoAdUtils.adRequest((request)), this);
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        adRequestError.getClass();
        AdLoadRequest request = this.callback;
        if (request != null) YangoAdUtils.reportLoadError(request, adRequestError);
        this.callback = null;
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        nativeAd.getClass();
        AdLoadRequest request = this.callback;
        if (request == null) return;
        this.callback = null;
        // The wrapper copies the ad's assets and registers itself as the ad's event listener when
        // constructed.
        request.onLoaded(new NativeAdWrapper(nativeAd, request.getContext()));
    }

}

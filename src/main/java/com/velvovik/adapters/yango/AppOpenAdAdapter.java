package com.velvovik.adapters.yango;

import com.velvovik.mediation.core.AdLoadListener2;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.MediationRequest;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;

/**
 * App open adapter. One loader is created lazily and reused for later loads.
 */
public final class AppOpenAdAdapter implements AdLoadListener2, AppOpenAdLoadListener {

    public AdLoadRequest2 callback;

    public AppOpenAdLoader loader;

    public AppOpenAdAdapter() {
    }

    @Override
    public final void load(MediationRequest request) {
        request.getClass();
        // A landscape request fails before the callback is stored, so no load result is ever kept
        // for it.
        if (!YangoAdUtils.checkPortraitOnly((request))) return;
        callback = request.asScreenRequest();
        AppOpenAdLoader appOpenAdLoader = this.loader;
        // The loader is built from the first request's context and kept for later loads.
        if (appOpenAdLoader == null) {
            appOpenAdLoader = new AppOpenAdLoader(request.getContext());
            this.loader = appOpenAdLoader;
        }
        appOpenAdLoader.loadAd(YangoAdUtils.adRequest(request), this);
    }

}

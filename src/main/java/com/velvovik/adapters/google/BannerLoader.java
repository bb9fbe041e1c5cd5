/*
 * Turns a loaded AdView into a BannerAdapter and binds it to the pending AdRequest2. It uses the
 * loadRequest, wrapper and mediationAd fields inherited from GoogleAdListener, and clears
 * loadRequest and adView so that a later onAdLoaded returns early.
 */
package com.velvovik.adapters.google;

import com.velvovik.adapters.google.core.AdapterUtils;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediationRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.ResponseInfo;

public final class BannerLoader
        extends GoogleAdListener implements BiddingAd {

    public AdView adView;

    @Override
    public void onAdLoaded() {
        AdView adView = this.adView;
        if (adView == null ||
                !(loadRequest instanceof AdRequest2)) return;

        BannerAdapter adapter = new BannerAdapter(adView);
        ResponseInfo responseInfo = adView.getResponseInfo();
        MediationRequest currentRequest = loadRequest;
        // The wrapper is built only when both the response info and the request exist; otherwise
        // it stays null.
        wrapper = responseInfo == null || currentRequest == null ? null
                : AdapterUtils.applyLoadedAd(adapter, this, responseInfo, currentRequest);
        mediationAd = adapter;
        // Cleared before bindAd so the request is consumed even if binding calls back into this
        // loader.
        loadRequest = null;
        ((AdRequest2) currentRequest).bindAd(adapter);
        this.adView = null;
    }
}

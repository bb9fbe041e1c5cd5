/*
 * Exposes a loaded AdView as a MediatedAd. createView returns the same AdView for every request.
 * destroy runs the base cleanup and then posts an ActionRunnable2 through AdsThreads.
 */
package com.velvovik.adapters.google;

import android.view.View;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.ViewProvider;
import com.velvovik.sdk.base.AdsThreads;
import com.google.android.gms.ads.AdView;

import unnamed.ActionRunnable2;

public final class BannerAdapter extends MediatedAd
        implements ViewProvider {

    public final AdView adView;

    public BannerAdapter(AdView adView) {
        this.adView = adView;
    }

    @Override
    public View createView(AdRequest2 request,
                           AdEventListener listener) {
        return adView;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The work is posted to AdsThreads rather than run on the calling thread.
        AdsThreads.post(new ActionRunnable2(this, 1));
    }
}

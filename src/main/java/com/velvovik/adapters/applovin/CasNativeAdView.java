/*
 * Native ad view that keeps its own b tracker: render recycles any previous one and builds a new
 * one unless the ad's y0() and x0() flags are both set. onAttachedToWindow calls c() on the
 * current tracker, and recycle calls a() and drops it.
 */
package com.velvovik.adapters.applovin;

import android.content.Context;

import com.applovin.impl.h3;
import com.applovin.impl.sdk.l;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

public final class CasNativeAdView extends MaxNativeAdView {

    public com.applovin.impl.mediation.ads.b adViewTracker;

    public CasNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(binder, context);
    }

    @Override
    public com.applovin.impl.mediation.ads.b getAdViewTracker() {
        return adViewTracker;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        com.applovin.impl.mediation.ads.b tracker = adViewTracker;
        if (tracker != null) tracker.c();
    }

    @Override
    public final void recycle() {
        com.applovin.impl.mediation.ads.b tracker = adViewTracker;
        if (tracker != null) tracker.a();
        adViewTracker = null;
    }

    @Override
    public final void render(final h3 ad, final com.applovin.impl.mediation.ads.a.a listener, final l sdk) {
        recycle();
        // With both flags true the view is left without a tracker, so getAdViewTracker returns
        // null.
        if (ad.y0().get() && ad.x0().get()) return;
        adViewTracker = new com.applovin.impl.mediation.ads.b(ad, this, listener, sdk);
    }
}

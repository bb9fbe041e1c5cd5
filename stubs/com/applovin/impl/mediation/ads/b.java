// Stand-in for the AppLovin SDK's internal class com.applovin.impl.mediation.ads.b, which no
// registry serves: tracks a native ad in its view. c() is called once the view is on screen (or at
// once if it already is) and records the ad's impression once; a() releases the tracker.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.h3;
import com.applovin.impl.mediation.ads.a.a;
import com.applovin.impl.sdk.l;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class b {
    private h3 ad;
    private a listener;

    public b(h3 ad, MaxNativeAdView view, a listener, l sdk) {
        this.ad = ad;
        this.listener = listener;
        if (view.isAttachedToWindow()) c();
    }

    /** The view is on screen: records the impression, once per ad. */
    public void c() {
        h3 ad = this.ad;
        a listener = this.listener;
        if (ad == null) return;
        if (ad.y0().compareAndSet(false, true) && listener != null) listener.onAdViewImpression(ad);
    }

    /** Releases the tracker; it records nothing after. */
    public void a() {
        ad = null;
        listener = null;
    }
}

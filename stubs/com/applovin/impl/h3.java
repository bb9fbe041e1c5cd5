// Stand-in for the AppLovin SDK's internal class com.applovin.impl.h3, which no registry serves: a
// loaded native MAX ad with its assets. y0 is set once its impression was tracked in a view, x0
// once its revenue was reported.
package com.applovin.impl;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.nativeAds.MaxNativeAd;

import java.util.concurrent.atomic.AtomicBoolean;

public class h3 extends c3 {
    private final MaxNativeAd nativeAd;
    private final AtomicBoolean impressionTracked = new AtomicBoolean();
    private final AtomicBoolean revenueReported = new AtomicBoolean();

    public h3(String adUnitId, String networkName, String networkPlacement, String creativeId,
              String adapterClassName, MaxNativeAd nativeAd) {
        super(adUnitId, MaxAdFormat.NATIVE, networkName, networkPlacement, creativeId, adapterClassName, null, null);
        this.nativeAd = nativeAd;
    }

    @Override
    public MaxNativeAd getNativeAd() {
        return nativeAd;
    }

    public AtomicBoolean y0() {
        return impressionTracked;
    }

    public AtomicBoolean x0() {
        return revenueReported;
    }
}

// Stand-in for the AppLovin SDK's class com.applovin.impl.c3, which no registry serves: a loaded
// MAX ad (o3) with, for an ad view's ad, the view that shows it (z()).
package com.applovin.impl;

import android.view.View;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdkUtils;

public class c3 extends o3 {
    private final View adView;

    /** An ad with nothing known of it. */
    public c3() {
        this(null, null, null, null, null, null, null, null);
    }

    public c3(String adUnitId, MaxAdFormat format, String networkName, String networkPlacement,
              String creativeId, String adapterClassName, AppLovinSdkUtils.Size size, View adView) {
        super(adUnitId, format, networkName, networkPlacement, creativeId, adapterClassName, size);
        this.adView = adView;
    }

    /** Values the mediation reports of the ad, by key. */
    public final java.util.Map<String, Integer> values = new java.util.concurrent.ConcurrentHashMap<>();

    /** Records a value the mediation reports of the ad. */
    public void a(String key, int value) {
        values.put(key, value);
    }

    /** The ad's mapping of an m5 that a merged mapper's case runs; the stand-in maps to nothing. */
    public static Object t(c3 ad, m5 value) {
        return null;
    }

    /** The view showing an ad view's ad, else null. */
    public View z() {
        return adView;
    }
}

// Stand-in for the Vungle SDK's class com.vungle.ads.InterstitialAd, which no registry serves: a
// full-screen ad (see BaseFullscreenAd).
package com.vungle.ads;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class InterstitialAd extends BaseFullscreenAd {
    public InterstitialAd(Context context, String placementId, AdConfig adConfig) {
        super(context, placementId);
    }

    /** Kotlin's default-argument form: bit 4 of [mask] stands for the default AdConfig. */
    public InterstitialAd(Context context, String placementId, AdConfig adConfig, int mask, DefaultConstructorMarker marker) {
        this(context, placementId, (mask & 4) != 0 ? new AdConfig() : adConfig);
    }
}

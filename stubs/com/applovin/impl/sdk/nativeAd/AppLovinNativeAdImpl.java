// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl,
// which no registry serves: only the members that this project's code calls. It does no work of the
// network's.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.m5;

public class AppLovinNativeAdImpl {
    /** The native ad's mapping of an m5 that a merged mapper's case runs; the stand-in maps to nothing. */
    public static Object q(AppLovinNativeAdImpl ad, m5 value) {
        return null;
    }
}

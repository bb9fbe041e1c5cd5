// Stand-in for the ironSource SDK's public class
// com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd, which no registry serves: only the
// member that this project's code calls. It does no work of the network's.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void f(LevelPlayNativeAd ad, AdInfo adInfo) {
    }
}

// Stand-in for the ironSource SDK's InMobi adapter class
// com.ironsource.adapters.inmobi.banner.InMobiBannerAdapter, which no registry serves: only the
// member that this project's code calls. It does no work of the network's.
package com.ironsource.adapters.inmobi.banner;

import com.inmobi.ads.InMobiBanner;

public class InMobiBannerAdapter {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void b(InMobiBanner banner) {
    }
}

// Stand-in for the AppLovin SDK's class com.applovin.impl.mediation.ads.MaxAdViewImpl, which no
// registry serves: only the members that this project's code calls. It does no work of the
// network's.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void k(MaxAdViewImpl owner) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void l(MaxAdViewImpl owner, com.applovin.impl.mediation.ads.a.a_2 argument, com.applovin.impl.i other) {
    }
}

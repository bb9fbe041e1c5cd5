// Stand-in for the ironSource SDK's internal class com.ironsource.dc, which no registry serves: only
// the member that this project's code calls. It does no work of the network's.
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class dc {
    /** The SDK's native ad task that a merged runnable's case runs; the stand-in has none. */
    public static void Q(dc owner, AdapterNativeAdData data, AdapterNativeAdViewBinder binder) {
    }
}

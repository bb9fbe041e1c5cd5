// Stand-in for the AppLovin SDK's internal class com.applovin.impl.v3, which no registry serves:
// it declares the SDK's settings (c5), which are known by name once this class is loaded. The
// stand-in keeps their values (d5) but has none of the work they would tune.
package com.applovin.impl;

public final class v3 {
    public static final c5 AUTO_RETRY_FAILED_LOADS = new c5("auto_retry_failed_loads", Boolean.TRUE);
    public static final c5 PRECACHE_AD_VIEWS = new c5("precache_ad_views", Boolean.TRUE);
    public static final c5 COLLECT_DEVICE_SIGNALS = new c5("collect_device_signals", Boolean.TRUE);

    private v3() {
    }
}

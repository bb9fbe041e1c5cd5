package com.talmevex.adsdk.base.common.hwadv;

import android.content.Context;

import com.talmevex.adsdk.base.common.AdvInfoCache;

/**
 * Builds the cache for Huawei's OAID. The HMS identifier library is looked up by reflection, so
 * when it is not in the app the cache simply finds nothing. Call off the main thread.
 */
public final class HwAdvCacheFactory {

    private static final String CLIENT_CLASS = "com.huawei.hms.ads.identifier.AdvertisingIdClient";

    private HwAdvCacheFactory() {
    }

    public static AdvInfoCache create(Context context) {
        return new AdvInfoCache(context, CLIENT_CLASS);
    }
}

package com.talmevex.adsdk.base.common.ggadv;

import android.content.Context;

import com.talmevex.adsdk.base.common.AdvInfoCache;

/**
 * Builds the cache for the Google advertising id. The Play services ads-identifier library is
 * looked up by reflection, so when it is absent the cache finds nothing. Call off the main
 * thread.
 */
public final class GgAdvCacheFactory {

    private static final String CLIENT_CLASS = "com.google.android.gms.ads.identifier.AdvertisingIdClient";

    private GgAdvCacheFactory() {
    }

    public static AdvInfoCache create(Context context) {
        return new AdvInfoCache(context, CLIENT_CLASS);
    }
}

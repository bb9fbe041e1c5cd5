package com.talmevex.adsdk.base.common.hwadv;

import android.content.Context;

import androidx.annotation.Nullable;

import com.talmevex.adsdk.base.common.AdvInfoCache;

import java.lang.reflect.Method;

/**
 * Builds the cache for Huawei's OAID. The HMS identifier library is looked up by reflection, so
 * when it is not in the app the source simply finds nothing. Call off the main thread.
 */
public final class HwAdvCacheFactory {

    private static final String CLIENT_CLASS = "com.huawei.hms.ads.identifier.AdvertisingIdClient";

    private HwAdvCacheFactory() {
    }

    public static AdvInfoCache create(Context context) {
        return new AdvInfoCache(context, new AdvInfoCache.Source() {
            @Nullable
            @Override
            public String[] fetch(@Nullable Context ctx) {
                return query(ctx);
            }
        });
    }

    /** Returns {id, lat} from the HMS client, or null on any failure or missing library. */
    @Nullable
    private static String[] query(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        try {
            Class<?> client = Class.forName(CLIENT_CLASS);
            Method getInfo = client.getMethod("getAdvertisingIdInfo", Context.class);
            Object info = getInfo.invoke(null, context);
            if (info == null) {
                return null;
            }
            Object id = info.getClass().getMethod("getId").invoke(info);
            Object lat = info.getClass().getMethod("isLimitAdTrackingEnabled").invoke(info);
            if (!(id instanceof String)) {
                return null;
            }
            return new String[] {(String) id, String.valueOf(Boolean.TRUE.equals(lat))};
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}

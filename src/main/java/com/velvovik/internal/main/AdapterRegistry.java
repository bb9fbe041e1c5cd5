package com.velvovik.internal.main;

import com.velvovik.internal.content.banner.BannerSettings;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.internal.mediation.MediationConfig;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.AnalyticsEvent;

import java.util.HashMap;

import unnamed.AdFormatName;

/** The state of each CAS id used in this process, and the SDK's own units. */
public final class AdapterRegistry {
    private static final HashMap<String, MainAdAdapter> adapters = new HashMap<>();

    /** The unit of a request the SDK's own adapter mediates. */
    public static final NetworkUnitConfig mainUnit = new NetworkUnitConfig(MediationConfig.DEFAULT, "Main", 0);
    /** The unit of a request for the SDK's own network (id 33). */
    public static final NetworkUnitConfig coreNetworkConfig = new NetworkUnitConfig(MediationConfig.DEFAULT, "Core", 0);
    /** The CAS id whose own units were used last. */
    public static volatile String activeCasId;
    /** When set, medium rectangles use the banner units. */
    public static volatile boolean disableMrecUnits;

    private AdapterRegistry() {
    }

    public static synchronized MainAdAdapter findAdapter(String casId) {
        return adapters.get(casId);
    }

    public static synchronized MainAdAdapter getOrCreate(String casId) {
        MainAdAdapter adapter = adapters.get(casId);
        if (adapter == null) {
            adapter = new MainAdAdapter(casId);
            adapters.put(casId, adapter);
        }
        return adapter;
    }

    /** A new request of [format] for [casId]: full-screen (1, 5, 6), banner (2, 3, 4) or native. */
    public static NativeAdContent createNativeContent(int format, String casId) {
        if (format == 1 || format == 5 || format == 6) return new ScreenAdContent(format, casId);
        if (AdFormatName.isBanner(format)) return new BannerSettings(format, casId);
        return new NativeAdContent(format, casId);
    }

    /** A new analytics event of [code] for [casId], or null when its config sends none. */
    public static AnalyticsEvent createTask(int code, String casId) {
        MainAdAdapter adapter = findAdapter(casId);
        MainAdapterSet set = adapter != null ? adapter.adapterSet : null;
        return set != null ? set.events.obtain(code) : null;
    }
}

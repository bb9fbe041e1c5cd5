// Stand-in for ironSource/LevelPlay's dashboard setup of custom networks (internal), which no registry
// here serves: which LevelPlay ad units load through a custom network's adapter classes.
package com.ironsource.mediationsdk.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CustomNetworkRegistry {

    static final class Entry {
        final String adNetworkName;
        final String adapterClassPrefix;
        final String instanceName;

        Entry(String adNetworkName, String adapterClassPrefix, String instanceName) {
            this.adNetworkName = adNetworkName;
            this.adapterClassPrefix = adapterClassPrefix;
            this.instanceName = instanceName;
        }
    }

    private static final Map<String, Entry> UNITS = new ConcurrentHashMap<>();

    private CustomNetworkRegistry() {
    }

    /**
     * Makes the LevelPlay ad unit load through adapterClassPrefix + "CustomAdapter" and
     * adapterClassPrefix + "CustomInterstitial" / "CustomRewardedVideo" / "CustomBanner".
     */
    public static void setCustomNetwork(String adUnitId, String adNetworkName, String adapterClassPrefix,
                                        String instanceName) {
        UNITS.put(adUnitId, new Entry(adNetworkName, adapterClassPrefix, instanceName));
    }

    public static void clear() {
        UNITS.clear();
    }

    static Entry get(String adUnitId) {
        return adUnitId != null ? UNITS.get(adUnitId) : null;
    }
}

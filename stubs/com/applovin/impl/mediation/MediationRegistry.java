// Part of the stand-in for AppLovin MAX, which no registry serves; the stand-in's own API. It
// stands in for the MAX dashboard's configuration of ad units: a unit set here as a custom network
// loads through that network's adapter class (a MaxAdapter) with the third-party placement id and
// custom parameters given; any other unit is filled by AppLovin itself. clear() forgets the units
// and which adapters were initialized.
package com.applovin.impl.mediation;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MediationRegistry {
    private static final Map<String, Entry> ENTRIES = new ConcurrentHashMap<>();

    private MediationRegistry() {
    }

    public static void setCustomNetwork(String adUnitId, String adapterClassName, String thirdPartyPlacementId,
                                        Bundle customParameters) {
        ENTRIES.put(adUnitId, new Entry(adUnitId, adapterClassName, thirdPartyPlacementId,
                customParameters != null ? new Bundle(customParameters) : new Bundle()));
    }

    public static void clear() {
        ENTRIES.clear();
        MediationService.reset();
    }

    /** The unit's custom network, or null when AppLovin fills it. */
    public static Entry get(String adUnitId) {
        return adUnitId == null ? null : ENTRIES.get(adUnitId);
    }

    /** One ad unit's custom network. */
    public static final class Entry {
        public final String adUnitId;
        public final String adapterClassName;
        public final String thirdPartyPlacementId;
        public final Bundle customParameters;

        private Entry(String adUnitId, String adapterClassName, String thirdPartyPlacementId, Bundle customParameters) {
            this.adUnitId = adUnitId;
            this.adapterClassName = adapterClassName;
            this.thirdPartyPlacementId = thirdPartyPlacementId;
            this.customParameters = customParameters;
        }

        /** The adapter's class name without its package, which names the network. */
        public String networkName() {
            String name = adapterClassName;
            return name.substring(name.lastIndexOf('.') + 1);
        }
    }
}

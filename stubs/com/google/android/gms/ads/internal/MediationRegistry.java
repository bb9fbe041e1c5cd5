// Part of the stand-in for Google Mobile Ads, which no registry serves here; the stand-in's own API.
// It stands in for the ad units' mediation set up on Google's dashboard: a unit set here as a custom
// event loads (any format) through that adapter class (a mediation.Adapter), with the server
// parameters {"parameter": parameter, "label": label}; any other unit is filled by Google itself.
// clear() forgets the units and which adapter classes were initialized.
package com.google.android.gms.ads.internal;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MediationRegistry {
    private static final Map<String, Entry> ENTRIES = new ConcurrentHashMap<>();

    private MediationRegistry() {
    }

    public static void setCustomEvent(String adUnitId, String adapterClassName, String label, String parameter) {
        ENTRIES.put(adUnitId, new Entry(adUnitId, adapterClassName, label, parameter));
    }

    public static void clear() {
        ENTRIES.clear();
        AdEngine.reset();
    }

    /** The unit's custom event, or null when Google fills it. */
    public static Entry get(String adUnitId) {
        return adUnitId == null ? null : ENTRIES.get(adUnitId);
    }

    /** One ad unit's custom event. */
    public static final class Entry {
        public final String adUnitId;
        public final String adapterClassName;
        public final String label;
        public final String parameter;

        private Entry(String adUnitId, String adapterClassName, String label, String parameter) {
            this.adUnitId = adUnitId;
            this.adapterClassName = adapterClassName;
            this.label = label;
            this.parameter = parameter;
        }

        /** A fresh copy of the event's server parameters. */
        public Bundle serverParameters() {
            Bundle parameters = new Bundle();
            parameters.putString("parameter", parameter);
            parameters.putString("label", label);
            return parameters;
        }
    }
}

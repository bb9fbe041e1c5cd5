// Part of the stand-in for Maticoo's SDK, which no registry serves: the full-screen ads of one
// format, keyed by unit id, as the interstitial and splash ads' static APIs use them. A load answers
// on the main thread from the unit id: an id containing "nofill" gets the no-fill Error (204), any
// other id a loaded ad. showAd of a loaded ad reports onAdDisplayed; the shown ad (get) is clicked
// and closed with performClick() and close(). No networking, no threads.
package com.maticoo.sdk.core.imp;

import android.os.Handler;
import android.os.Looper;

import com.maticoo.sdk.ad.utils.error.Error;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FullScreenAdUnits {
    private final Map<String, Unit> units = new ConcurrentHashMap<>();

    private Unit obtain(String unitId) {
        return units.computeIfAbsent(unitId, Unit::new);
    }

    public void setLocalExtra(String unitId, Map<String, ?> localExtra) {
        obtain(unitId).localExtra = localExtra;
    }

    public void setAdListener(String unitId, FullScreenAdListener listener) {
        obtain(unitId).listener = listener;
    }

    public void loadAd(String unitId) {
        Unit unit = obtain(unitId);
        unit.loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            // A unit destroyed before the answer arrives hears nothing.
            if (units.get(unitId) != unit) return;
            FullScreenAdListener listener = unit.listener;
            if (unitId.contains("nofill")) {
                if (listener != null) listener.onAdLoadFailed(unitId, new Error(Error.NO_FILL, "No fill"));
            } else {
                unit.loaded = true;
                if (listener != null) listener.onAdLoadSuccess(unitId);
            }
        });
    }

    public boolean isReady(String unitId) {
        Unit unit = units.get(unitId);
        return unit != null && unit.loaded;
    }

    /** Shows a loaded ad once; an ad that is not ready is not shown (the adapter checks isReady). */
    public void showAd(String unitId) {
        Unit unit = units.get(unitId);
        if (unit == null || !unit.loaded) return;
        unit.loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (units.get(unitId) != unit) return;
            unit.showing = true;
            FullScreenAdListener listener = unit.listener;
            if (listener != null) listener.onAdDisplayed(unitId);
        });
    }

    public void destroy(String unitId) {
        Unit unit = units.remove(unitId);
        if (unit != null) {
            unit.loaded = false;
            unit.showing = false;
        }
    }

    /** The ad registered for the unit id, or null: the handle for clicking and closing it. */
    public Unit get(String unitId) {
        return units.get(unitId);
    }

    /** One unit's ad. */
    public static final class Unit {
        private final String unitId;
        private volatile FullScreenAdListener listener;
        private volatile Map<String, ?> localExtra;
        private volatile boolean loaded;
        private volatile boolean showing;

        private Unit(String unitId) {
            this.unitId = unitId;
        }

        /** A click on the shown ad. */
        public void performClick() {
            FullScreenAdListener listener = this.listener;
            if (showing && listener != null) listener.onAdClicked(unitId);
        }

        /** Closes the shown ad. */
        public void close() {
            if (!showing) return;
            showing = false;
            FullScreenAdListener listener = this.listener;
            if (listener != null) listener.onAdClosed(unitId);
        }
    }
}

// Stand-in for Maticoo's SDK class com.maticoo.sdk.ad.interstitial.InterstitialAd, which no registry serves.
// Its static API is keyed by unit id, as the adapter calls it; the interstitial ads are kept by
// FullScreenAdUnits, which answers each load from its unit id. No networking, no threads.
package com.maticoo.sdk.ad.interstitial;

import com.maticoo.sdk.core.imp.FullScreenAdUnits;

import java.util.Map;

public final class InterstitialAd {
    private static final FullScreenAdUnits UNITS = new FullScreenAdUnits();

    private InterstitialAd() {
    }

    public static void setLocalExtra(String unitId, Map<String, ?> localExtra) {
        UNITS.setLocalExtra(unitId, localExtra);
    }

    public static void setAdListener(String unitId, InterstitialAdListener listener) {
        UNITS.setAdListener(unitId, listener);
    }

    public static void loadAd(String unitId) {
        UNITS.loadAd(unitId);
    }

    public static void loadAd(String unitId, String bidResponse) {
        UNITS.loadAd(unitId);
    }

    public static boolean isReady(String unitId) {
        return UNITS.isReady(unitId);
    }

    public static void showAd(String unitId) {
        UNITS.showAd(unitId);
    }

    public static void destroy(String unitId) {
        UNITS.destroy(unitId);
    }

    /** The ad registered for the unit id, or null: the handle for clicking and closing it. */
    public static FullScreenAdUnits.Unit getAd(String unitId) {
        return UNITS.get(unitId);
    }
}

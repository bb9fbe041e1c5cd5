// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the regular native
// handler. The work is internal.NativeAds': load answers from the unit id of the properties (before
// init: onAdLoadError("SDK not initialized"); "nofill": EXCEPTION_RETURN_EMPTY; "error":
// EXCEPTION_SERVER_ERROR) with one campaign; registerView makes the views report clicks and
// reports the impression. Every callback comes on the main thread.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.internal.NativeAds;

import java.util.List;
import java.util.Map;

public class MBNativeHandler {
    private final NativeAds ads;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        ads = new NativeAds(properties);
    }

    /** A fresh, modifiable map holding the placement and unit ids. */
    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        return NativeAds.properties(placementId, unitId);
    }

    /** Where the AdChoices mark of the ads goes: 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    public void setAdChoicePlacement(int placement) {
        ads.adChoicePlacement = placement;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        ads.setListener(listener);
    }

    public void load() {
        ads.load(null);
    }

    /** "creative_<unitId>" once loaded, else null. */
    public String getCreativeIdWithUnitId() {
        return ads.getCreativeId();
    }

    public void registerView(View view, List<View> clickableViews, Campaign campaign) {
        ads.registerView(view, clickableViews, campaign);
    }

    public void unregisterView(View view, List<View> clickableViews, Campaign campaign) {
        ads.unregisterView(view, clickableViews);
    }

    /** Forgets the listener and the loaded ad. */
    public void release() {
        ads.release();
    }
}

// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the splash ad. preLoad
// answers from the unit id, preLoadByToken from the bid token (before init: "SDK not initialized";
// "nofill": EXCEPTION_RETURN_EMPTY; "error": EXCEPTION_SERVER_ERROR). A loaded ad is ready for its
// unit until shown; show puts a TextView "Mintegral ad <unitId>" into the caller's ViewGroup and
// registers it as SdkState.getShowing(): click() is onAdClicked, close() removes the text and
// calls onDismiss(ids, 1). Every callback comes on the main thread.
package com.mbridge.msdk.out;

import android.view.ViewGroup;
import android.widget.TextView;

import com.mbridge.msdk.internal.SdkState;

public class MBSplashHandler {
    private final String unitId;
    private final MBridgeIds ids;
    private volatile MBSplashLoadListener loadListener;
    private volatile MBSplashShowListener showListener;
    private volatile boolean ready;
    private volatile String creativeId;

    public MBSplashHandler(String placementId, String unitId) {
        this.unitId = unitId;
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void preLoad() {
        load(null);
    }

    public void preLoadByToken(String token) {
        load(token);
    }

    public boolean isReady(String unitId) {
        return ready && this.unitId != null && this.unitId.equals(unitId);
    }

    /** "creative_<unitId>" once loaded, else null. */
    public String getCreativeIdWithUnitId() {
        return creativeId;
    }

    public void show(ViewGroup group, String unitId) {
        SdkState.post(() -> {
            if (!isReady(unitId)) showFailed("Ad not ready");
            else if (SdkState.getShowing() != null) showFailed("Another ad is on screen");
            else showIn(group);
        });
    }

    /** Forgets the listeners and the loaded ad. */
    public void onDestroy() {
        loadListener = null;
        showListener = null;
        ready = false;
    }

    private void load(String token) {
        SdkState.post(() -> {
            String error = SdkState.loadError(unitId, token);
            MBSplashLoadListener listener = loadListener;
            if (error != null) {
                if (listener != null) listener.onLoadFailed(ids, error, 1);
                return;
            }
            ready = true;
            creativeId = "creative_" + unitId;
            if (listener != null) listener.onLoadSuccessed(ids, 1);
        });
    }

    private void showFailed(String message) {
        MBSplashShowListener listener = showListener;
        if (listener != null) listener.onShowFailed(ids, message);
    }

    private void showIn(ViewGroup group) {
        ready = false;
        TextView text = new TextView(group.getContext());
        text.setText("Mintegral ad " + unitId);
        group.addView(text, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SdkState.showing(() -> {
            MBSplashShowListener listener = showListener;
            if (listener != null) listener.onAdClicked(ids);
        }, () -> {
            group.removeView(text);
            MBSplashShowListener listener = showListener;
            if (listener != null) listener.onDismiss(ids, 1);
        });
        MBSplashShowListener listener = showListener;
        if (listener != null) listener.onShowSuccessed(ids);
    }
}

// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the banner view. A
// load (on the main thread) answers from the unit id, loadFromBid from the token (before init:
// "SDK not initialized"; "nofill": EXCEPTION_RETURN_EMPTY; "error": EXCEPTION_SERVER_ERROR). A
// loaded banner shows a TextView "Mintegral banner <unitId>", logs one impression once attached to
// a window, and reports each click. release() forgets the listener and empties the view.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mbridge.msdk.internal.SdkState;

public class MBBannerView extends FrameLayout {
    private BannerSize size;
    private String unitId;
    private MBridgeIds ids = new MBridgeIds(null, null);
    private BannerAdListener listener;
    private String creativeId;
    private boolean loaded;
    private boolean impressionLogged;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.size = size;
        this.unitId = unitId;
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        load(null);
    }

    public void loadFromBid(String token) {
        load(token);
    }

    /** "creative_<unitId>" once loaded, else null. */
    public String getCreativeIdWithUnitId() {
        return creativeId;
    }

    /** Forgets the listener and the loaded ad, and empties the view. */
    public void release() {
        listener = null;
        loaded = false;
        creativeId = null;
        setOnClickListener(null);
        removeAllViews();
    }

    private void load(String token) {
        SdkState.post(() -> {
            String error = SdkState.loadError(unitId, token);
            if (error != null) {
                if (listener != null) listener.onLoadFailed(ids, error);
                return;
            }
            showAd();
            if (listener != null) listener.onLoadSuccessed(ids);
            logImpressionOnce();
        });
    }

    private void showAd() {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("Mintegral banner " + unitId);
        int width = LayoutParams.MATCH_PARENT;
        int height = LayoutParams.MATCH_PARENT;
        if (size != null && size.width > 0 && size.height > 0) {
            float density = getResources().getDisplayMetrics().density;
            width = Math.round(size.width * density);
            height = Math.round(size.height * density);
        }
        LayoutParams params = new LayoutParams(width, height);
        addView(text, params);
        View.OnClickListener click = v -> SdkState.post(() -> {
            if (listener != null) listener.onClick(ids);
        });
        text.setOnClickListener(click);
        setOnClickListener(click);
        creativeId = "creative_" + unitId;
        loaded = true;
        impressionLogged = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        logImpressionOnce();
    }

    private void logImpressionOnce() {
        if (!loaded || impressionLogged || !isAttachedToWindow()) return;
        impressionLogged = true;
        SdkState.post(() -> {
            if (listener != null) listener.onLogImpression(ids);
        });
    }
}

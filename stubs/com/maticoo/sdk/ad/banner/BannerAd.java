// Stand-in for Maticoo's SDK class com.maticoo.sdk.ad.banner.BannerAd, which no registry serves.
// Here the banner is itself a plain android.view.View. loadAd answers on the main thread from the
// unit id in its options: an id containing "nofill" gets the no-fill Error (204) through
// onBannerAdFailed, any other id onBannerAdReady with this view. A loaded banner reports
// onBannerAdShow once it is attached to a window; performClick() (also reached by a tap) reports
// a click and close() a close. No networking, no threads.
package com.maticoo.sdk.ad.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.maticoo.sdk.ad.utils.error.Error;

import java.util.Map;

public class BannerAd extends View {
    private final String unitId;
    private BannerAdListener listener;
    private Map<String, ?> localExtra;
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;

    public BannerAd(Context context, BannerAdOptions options) {
        super(context);
        unitId = options.unitId;
        setClickable(true);
    }

    public void setLocalExtra(Map<String, ?> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String bidResponse) {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            BannerAdListener listener = this.listener;
            if (unitId == null || unitId.contains("nofill")) {
                if (listener != null) listener.onBannerAdFailed(unitId, new Error(Error.NO_FILL, "No fill"));
                return;
            }
            loaded = true;
            if (listener != null) listener.onBannerAdReady(unitId, this);
            reportShown();
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }

    /** Closes the banner's creative. */
    public void close() {
        BannerAdListener listener = this.listener;
        if (loaded && listener != null) listener.onBannerAdClosed(unitId);
    }

    @Override
    public boolean performClick() {
        BannerAdListener listener = this.listener;
        if (loaded && listener != null) listener.onBannerAdClicked(unitId);
        return super.performClick();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShown();
    }

    private void reportShown() {
        BannerAdListener listener = this.listener;
        if (loaded && !shown && isAttachedToWindow() && listener != null) {
            shown = true;
            listener.onBannerAdShow(unitId);
        }
    }
}

// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a banner view. loadAd
// answers on the main thread by the rule in internal.SdkState.loadError; a loaded banner shows
// "Yandex banner <adUnitId>", reports onAdLoaded, then onImpression once the view is attached to a
// window; a click on it reports onAdClicked. destroy() empties it and drops pending results.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.internal.SdkState;

public final class BannerAdView extends FrameLayout {
    private BannerAdSize adSize;
    private volatile BannerAdEventListener listener;
    private AdInfo adInfo;
    private boolean impressionReported;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** The loaded ad's info, or null before a load succeeded. */
    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void loadAd(AdRequest request) {
        SdkState.post(() -> {
            if (destroyed) return;
            AdRequestError error = SdkState.loadError(request);
            if (error != null) {
                BannerAdEventListener l = listener;
                if (l != null) l.onAdFailedToLoad(error);
                return;
            }
            adInfo = SdkState.adInfo(request.getAdUnitId());
            impressionReported = false;
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Yandex banner " + adInfo.getAdUnitId());
            View.OnClickListener click = v -> {
                BannerAdEventListener l = listener;
                if (l != null && !destroyed) l.onAdClicked();
            };
            text.setOnClickListener(click);
            setOnClickListener(click);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            BannerAdEventListener l = listener;
            if (l != null) l.onAdLoaded();
            reportImpression();
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        setOnClickListener(null);
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    /** Reports the loaded banner's impression once it is attached to a window. */
    private void reportImpression() {
        if (adInfo == null || impressionReported || destroyed || !isAttachedToWindow()) return;
        impressionReported = true;
        String adUnitId = adInfo.getAdUnitId();
        SdkState.post(() -> {
            BannerAdEventListener l = listener;
            if (l != null && !destroyed) l.onImpression(SdkState.impression(adUnitId));
        });
    }
}

// Stand-in for Unity Ads' view com.unity3d.services.banners.BannerView, which no registry here
// serves: a banner of one placement. load answers on the main thread by the stand-in's load rule
// (com.unity3d.ads.internal.AdRules; no fill gives NO_FILL, any other error WEBVIEW_ERROR); the ad
// is a TextView naming the placement, shown once the view is attached to a window, and a click on
// it is the banner's click. destroy drops the ad and every later answer.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.internal.AdRules;

public class BannerView extends FrameLayout {
    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerShown(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;
    private boolean destroyed;
    private boolean shownPending;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public UnityBannerSize getSize() {
        return size;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load(UnityAdsLoadOptions options) {
        AdRules.post(() -> {
            if (destroyed || listener == null) return;
            String[] error = AdRules.loadError(placementId, options);
            if (error != null) {
                BannerErrorCode code = error[0].equals("NO_FILL") ? BannerErrorCode.NO_FILL : BannerErrorCode.WEBVIEW_ERROR;
                listener.onBannerFailedToLoad(this, new BannerErrorInfo(error[1], code));
                return;
            }
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Unity banner " + placementId);
            text.setOnClickListener(v -> {
                if (!destroyed && listener != null) listener.onBannerClick(this);
            });
            addView(text);
            shownPending = true;
            listener.onBannerLoaded(this);
            shown();
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        shown();
    }

    private void shown() {
        if (!shownPending || destroyed || !isAttachedToWindow() || listener == null) return;
        shownPending = false;
        listener.onBannerShown(this);
    }
}

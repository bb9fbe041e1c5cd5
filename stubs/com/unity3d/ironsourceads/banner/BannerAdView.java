// Stand-in for ironSource/LevelPlay's class BannerAdView (ad-markup API), which no registry here
// serves: a loaded banner holding a "Banner ad <instance>" TextView; shown once attached to a window,
// clicked when the TextView is clicked; destroy() drops it.
package com.unity3d.ironsourceads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.internal.SdkState;
import com.unity3d.ironsourceads.AdInfo;

public final class BannerAdView extends FrameLayout {
    private final AdInfo adInfo;
    private final ISBannerSize size;
    private volatile BannerAdViewListener listener;
    private volatile boolean destroyed;

    BannerAdView(Context context, AdInfo adInfo, ISBannerSize size) {
        super(context);
        this.adInfo = adInfo;
        this.size = size;
        addView(SdkState.bannerCreative(context, adInfo.getInstanceId(), () -> {
            BannerAdViewListener l = listener;
            if (l != null && !destroyed) l.onBannerAdClicked(this);
        }));
        SdkState.whenAttached(this, () -> {
            BannerAdViewListener l = listener;
            if (l != null && !destroyed) l.onBannerAdShown(this);
        });
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public ISBannerSize getSize() {
        return size;
    }

    public void setListener(BannerAdViewListener listener) {
        this.listener = listener;
    }

    /** Drops the creative; no event follows. */
    public void destroy() {
        destroyed = true;
        listener = null;
        SdkState.post(this::removeAllViews);
    }
}

// Stand-in for ironSource/LevelPlay's class LevelPlayBannerAdView, which no registry here serves: a
// LevelPlay banner ad unit; its loaded creative (own "Banner ad <unit>" TextView or a custom network's
// view) goes inside this view, and it counts as displayed once attached to a window.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.internal.LevelPlayEngine;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

/**
 * Relays a banner LevelPlayEngine's load, display and click events to the listener set at that
 * moment; the rewarded and closed events are dropped.
 */
public class LevelPlayBannerAdView extends FrameLayout {
    private final String adUnitId;
    private final LevelPlayEngine engine;
    private volatile LevelPlayBannerAdViewListener listener;

    public LevelPlayBannerAdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
        // The size is fixed at the standard banner here, while the LevelPlay SDK lets the app
        // choose the banner size.
        this.engine = new LevelPlayEngine(LevelPlayEngine.BANNER, adUnitId, this, ISBannerSize.BANNER,
                new LevelPlayEngine.Sink() {
                    @Override
                    public void loaded(LevelPlayAdInfo info) {
                        LevelPlayBannerAdViewListener l = listener;
                        if (l != null) l.onAdLoaded(info);
                    }

                    @Override
                    public void loadFailed(LevelPlayAdError error) {
                        LevelPlayBannerAdViewListener l = listener;
                        if (l != null) l.onAdLoadFailed(error);
                    }

                    @Override
                    public void displayed(LevelPlayAdInfo info) {
                        LevelPlayBannerAdViewListener l = listener;
                        if (l != null) l.onAdDisplayed(info);
                    }

                    @Override
                    public void displayFailed(LevelPlayAdError error, LevelPlayAdInfo info) {
                        LevelPlayBannerAdViewListener l = listener;
                        if (l != null) l.onAdDisplayFailed(info, error);
                    }

                    @Override
                    public void clicked(LevelPlayAdInfo info) {
                        LevelPlayBannerAdViewListener l = listener;
                        if (l != null) l.onAdClicked(info);
                    }

                    @Override
                    public void rewarded(LevelPlayReward reward, LevelPlayAdInfo info) {
                    }

                    @Override
                    public void closed(LevelPlayAdInfo info) {
                    }
                });
    }

    public void setBannerListener(LevelPlayBannerAdViewListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        engine.load();
    }

    public void destroy() {
        listener = null;
        engine.destroy();
    }
}

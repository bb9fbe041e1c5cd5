package com.talmevex.adsdk.ad.nativead;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.ad.BaseAd;
import com.talmevex.adsdk.ad.interstitial.nativead.landing.LandingPageBridge;
import com.talmevex.adsdk.api.adview.VideoController;
import com.talmevex.adsdk.api.core.BaseAdInfo;
import com.talmevex.adsdk.base.common.context.ContextProvider;
import com.talmevex.adsdk.inner.options.NativeAdTracker;

import java.lang.ref.WeakReference;

/**
 * The native side of one ad: its creative, its media's play state and the page it is on. As the
 * tracker of the ad's click areas it turns a click into the click event and the landing page.
 */
public class NativeAdImpl implements NativeAdTracker {
    /** The presenter showing the ad, held weakly so the ad does not keep it alive. */
    @Nullable
    public WeakReference<Object> hostRef;
    @NonNull
    private final BaseAd ad;
    @NonNull
    private final VideoController videoController = new VideoController();
    private volatile int pageState = -1;
    private volatile int clickedViewId = View.NO_ID;

    public NativeAdImpl(@NonNull BaseAd ad) {
        this.ad = ad;
    }

    @NonNull
    public BaseAd getAd() {
        return ad;
    }

    /** The ad's creative and its state on screen. */
    @NonNull
    public BaseAdInfo getAdState() {
        return ad.getAdInfo();
    }

    @NonNull
    public VideoController getVideoController() {
        return videoController;
    }

    /** The app the ad promotes; empty when it promotes none. */
    public String getBundleId() {
        return ad.getAdInfo().getBundleId();
    }

    /** The presenter moved to page [state] (0 the main page); the media pauses off the main page. */
    public void onPageChanged(int state) {
        pageState = state;
        if (state != 0) {
            videoController.pause();
        }
    }

    /** Remembers the id of the click area about to be reported (set by NativeAdClickHandler). */
    void setClickedViewId(int viewId) {
        clickedViewId = viewId;
    }

    /** A click: reports it, then opens the ad's landing page. */
    @Override
    public void onTrack(int x1, int y1, int x2, int y2, int width, int height) {
        ad.notifyClicked();
        Context context = ContextProvider.getActivityContext();
        if (context == null) {
            context = ContextProvider.getFallbackContext();
        }
        if (context != null) {
            LandingPageBridge.openLanding(context, this, clickedViewId);
        }
    }
}

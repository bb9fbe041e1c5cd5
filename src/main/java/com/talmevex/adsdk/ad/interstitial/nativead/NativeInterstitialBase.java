/*
 * Holds the native ad, its root view group and a lazily created helper for a native interstitial
 * presenter. onCreate copies nativeAd from interstitialAd into adView, and the helper, the video
 * controller and the subclasses all rely on that field. Resume and stop are forwarded to the
 * helper when it exists, and onDestroy detaches the video callbacks.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.R;
import com.talmevex.adsdk.ad.interstitial.base.BaseInterstitialPresenter;
import com.talmevex.adsdk.ad.nativead.NativeAdImpl;
import com.talmevex.adsdk.api.adview.VideoController;
import com.talmevex.adsdk.inner.options.NativeAdTracker;

public abstract class NativeInterstitialBase extends BaseInterstitialPresenter<NativeInterstitialAd> {
    /**
     * A tracker whose onTrack ignores its input, for click areas that are registered but should
     * not report anything.
     */
    public static final NativeAdTracker EMPTY_LISTENER = new NativeAdTracker() {
        @Override
        public final void onTrack(final int x1, final int y1, final int x2, final int y2, final int width, final int height) {
        }
    };
    private DecodeState landingHelper;
    @Nullable
    protected NativeAdImpl adView;

    @Nullable
    protected ViewGroup adRootView;

    @Nullable
    protected Button ctaButton;

    public NativeInterstitialBase(@NonNull final Activity activity) {
        super(activity);
    }

    public int getAdStyle() {
        return 1;
    }

    @NonNull
    public final DecodeState getOrCreateHelper() {
        DecodeState landingHelper;
        if ((landingHelper = this.landingHelper) == null) {
            landingHelper = new DecodeState(this.adView);
            this.landingHelper = landingHelper;
        }
        return landingHelper;
    }

    @Nullable
    public final VideoController getVideoController() {
        if (this.adView != null) {
            return this.adView.getVideoController();
        }
        return null;
    }

    public final boolean isAdLoaded() {
        return this.interstitialAd != null && ((NativeInterstitialAd) this.interstitialAd).isLoaded();
    }

    public final boolean isAdClickable() {
        return this.interstitialAd != null && ((NativeInterstitialAd) this.interstitialAd).isClickable();
    }

    @Override
    public void bindRootView(final int containerId) {
        // When the root view is missing, an error is reported and adRootView stays null, so
        // callers must check it.
        if ((this.adRootView = (ViewGroup) findView(R.id.inter_native_ad_view)) == null) {
            onError("can not find ad root view.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final DecodeState landingHelper = this.landingHelper;
        if (landingHelper != null) {
            landingHelper.resume();
        }
    }

    @Override
    public void onStop() {
        final DecodeState landingHelper = this.landingHelper;
        if (landingHelper != null) {
            landingHelper.pause();
        }
        if (this.isAdLoaded()) {
            this.pauseAd(true);
            return;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // After the super call, the three video callbacks are set to null when a controller
        // exists.
        super.onDestroy();
        final VideoController videoController = this.getVideoController();
        if (videoController != null) {
            videoController.setVideoLifeCallback(null);
            videoController.setLoadHTMLCallback(null);
            videoController.setProgressChangeListener(null);
        }
    }

    @Override
    public void onCreate() {
        this.adView = ((NativeInterstitialAd) this.interstitialAd).nativeAd;
    }
}

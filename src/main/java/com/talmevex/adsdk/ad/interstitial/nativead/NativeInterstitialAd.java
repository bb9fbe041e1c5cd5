package com.talmevex.adsdk.ad.interstitial.nativead;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.ad.BaseAd;
import com.talmevex.adsdk.ad.interstitial.nativead.overlay.OverlayPage;
import com.talmevex.adsdk.ad.nativead.NativeAdImpl;
import com.talmevex.adsdk.api.AdActivity;
import com.talmevex.adsdk.api.AdError;
import com.talmevex.adsdk.api.AdRequest2;
import com.talmevex.adsdk.api.ad.AsyncAd;
import com.talmevex.adsdk.api.core.AdSourceSpec;
import com.talmevex.adsdk.api.interstitial.InstlAd;
import com.talmevex.adsdk.base.common.context.ContextProvider;
import com.talmevex.adsdk.base.common.task.TaskExecutor;

/**
 * A full-screen ad built from a native creative. Shown in {@link AdActivity} by a
 * {@link NativeInterstitialPresenter}.
 */
public class NativeInterstitialAd extends BaseAd implements InstlAd, AsyncAd<InstlAd> {
    /** The native side of this ad: media state and click handling. */
    @NonNull
    public final NativeAdImpl nativeAd;
    /** An overlay page shown over the ad; the SDK's ads carry none. */
    @Nullable
    public OverlayPage overlayPage;
    /** Time spent on each page while shown; set by the presenter. */
    @Nullable
    public PageTimeTracker pageTracker;

    public NativeInterstitialAd(@NonNull AdSourceSpec spec, @NonNull AdRequest2 request) {
        super(spec, request);
        this.nativeAd = new NativeAdImpl(this);
    }

    /** The ad takes clicks once it is loaded. */
    public boolean isClickable() {
        return isLoaded();
    }

    /** Whether the advertiser's name may be shown. */
    public boolean shouldShowAdvertiser() {
        return adInfo.getInterstitialSetting().isShowAdvertiser();
    }

    /** The creative came with the response, so the load ends at once, on the main thread. */
    @Override
    public void loadAsync(final LoadListener<InstlAd> listener) {
        if (listener == null) return;
        TaskExecutor.post(3, new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(NativeInterstitialAd.this);
            }
        });
    }

    /** Opens the ad's screen; an ad not loaded, or expired, reports a show error instead. */
    @Override
    public void show() {
        if (!isLoaded() || hasExpired()) {
            notifyError(new AdError(AdError.SHOW_ERROR, "Ad not ready"));
            return;
        }
        Context context = ContextProvider.getActivityContext();
        if (context == null) {
            context = ContextProvider.getFallbackContext();
        }
        if (context == null) {
            notifyError(new AdError(AdError.SHOW_ERROR, "No context to show the ad"));
            return;
        }
        AdActivity.show(context, this);
    }
}

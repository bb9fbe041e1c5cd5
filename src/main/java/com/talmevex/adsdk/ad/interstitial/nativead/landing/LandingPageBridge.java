package com.talmevex.adsdk.ad.interstitial.nativead.landing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.ad.nativead.NativeAdImpl;
import com.talmevex.adsdk.base.common.log.LogUtils;
import com.talmevex.adsdk.controller.landing.LandingPageStyleConfig;

import java.lang.ref.WeakReference;

/**
 * Opens the landing pages of native ads. The interstitial on screen, if any, gives the style of
 * the landing page; the page itself is the ad's click URL, opened in the browser.
 */
public final class LandingPageBridge {
    /** The newest interstitial presenter, held weakly. */
    @Nullable
    public static volatile WeakReference<StyleProvider> currentInterstitial;
    @Nullable
    private static volatile LandingPageStyleConfig styleConfig;

    private LandingPageBridge() {
    }

    public static void setStyleConfig(@Nullable LandingPageStyleConfig config) {
        styleConfig = config;
    }

    /**
     * Asks the current interstitial for the landing style, then opens the ad's click URL. An ad
     * without a URL opens nothing.
     */
    public static void openLanding(@NonNull Context context, @NonNull NativeAdImpl nativeAd, int clickedViewId) {
        WeakReference<StyleProvider> ref = currentInterstitial;
        StyleProvider provider = ref != null ? ref.get() : null;
        if (provider != null) {
            provider.buildLandingConfig(context, nativeAd.getAdState().getAdvertiserName(), clickedViewId);
        }
        String url = nativeAd.getAdState().getClickUrl();
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.log(2, 5, "", "No app to open the landing page: " + url);
        }
    }

    /** Gives the landing style for a click on the ad it shows. */
    public interface StyleProvider {
        LandingPageStyleConfig buildLandingConfig(Context context, String advertiser, int clickedViewId);
    }
}

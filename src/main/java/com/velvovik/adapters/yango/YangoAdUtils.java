/*
 * Shared helpers for the Yandex adapters. They build SDK ad requests and banner sizes from
 * mediation requests, map SDK load errors to AdError2 and read creative ids. They also turn
 * impression data into revenue and refuse landscape requests. Each helper is static and works only
 * on its arguments, apart from preferredTheme and the shared location source that are read when a
 * request is built.
 */
package com.velvovik.adapters.yango;

import android.content.res.Configuration;
import android.location.Location;
import android.util.Log;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.AdTargeting;
import com.yandex.mobile.ads.common.AdTheme;
import com.yandex.mobile.ads.common.Creative;
import com.yandex.mobile.ads.common.ImpressionData;

import org.json.JSONObject;

import unnamed.AdError2;
import unnamed.AdLog;
import unnamed.Objects2;
import unnamed.SdkConfig;
import unnamed.LocationSource;

public abstract class YangoAdUtils {
    /**
     * When set, applied as the preferred theme to every ad request built afterwards; null leaves
     * the SDK default.
     */
    public static AdTheme preferredTheme;

    public static final BannerAdSize bannerSize(AdRequest2 adEventListener) {
        // Sizes flagged adaptive or inline get an inline banner size and all others a fixed one,
        // both with the requested width and height.
        if (!adEventListener.getSize().isAdaptive() && !adEventListener.getSize().isInline()) {
            return BannerAdSize.a.fixed(adEventListener.getContext(), adEventListener.getSize().width,
                    adEventListener.getSize().height);
        }
        return BannerAdSize.a.inline(adEventListener.getContext(), adEventListener.getSize().width,
                adEventListener.getSize().height);
    }

    public static final AdRequest adRequest(MediationRequest request) {
        AdRequest.Builder builder = new AdRequest.Builder(request.getUnitId());

        String bidResponse = request.getBidResponse();
        // Bidding data is added only for bidding requests; a null bid response leaves the request
        // without it.
        if (bidResponse != null) builder.setBiddingData(bidResponse);

        final AdTheme adTheme = preferredTheme;
        if (adTheme != null) builder.setPreferredTheme(adTheme);
        AdTargeting.Builder targetingBuilder = new AdTargeting.Builder();
        LocationSource holder = SdkConfig.locationSource;
        // Throws NullPointerException if no location source is configured, while a null location
        // just leaves targeting without one.
        holder.getClass();
        Location location = (Location) holder.location;
        if (location != null) {
            targetingBuilder.setLocation(location);
        }
        builder.setTargeting(targetingBuilder.build());
        return builder.build();
    }

    public static final String extractCreativeId(AdInfo adInfo) {
        adInfo.getClass();
        // Returns the first non-null creative id in list order, or null when none has one or the
        // list is empty.
        for (Creative creative : adInfo.getCreatives()) {
            String creativeId = creative.getCreativeId();
            if (creativeId != null) {
                return creativeId;
            }
        }
        return null;
    }

    public static final void reportImpression(MediationAd ad, ImpressionData impressionData) {
        AdEventListener listener = ad.getListener();
        // With no listener, nothing is parsed and no impression is reported.
        if (listener == null) return;
        try {
            if (impressionData != null && impressionData.getRawData().length() > 0) {
                JSONObject json = new JSONObject(impressionData.getRawData());
                // optDouble yields NaN for a missing or non-numeric field, which skips the revenue
                // update.
                double revenueUSD = json.optDouble("revenueUSD");
                if (!Double.isNaN(revenueUSD)) {
                    // Per-impression revenue is scaled to cost per mille, so 0.0025 USD becomes
                    // 2.5.
                    ad.setCostPerMille(revenueUSD * 1000.0);
                    // Precision 3 is used when the network marks revenue as estimated, 2
                    // otherwise.
                    ad.setRevenuePrecision(
                            Objects2.areEqual(json.optString("precision"), "estimated") ? 3 : 2);
                }
            }
        } catch (Throwable e) {
            // A parse error is only logged, and the impression is still reported below.
            if (AdLog.isLoggable(listener, 6))
                AdLog.log(listener, ad.getSourceName() + ": Impression data error "
                        + Log.getStackTraceString(e), 6);
        }
        listener.onAdImpression(ad);
    }

    public static final void reportLoadError(LoadCallback request, AdRequestError error) {
        AdError2 cause;
        // SDK code 2 becomes code 10 with the SDK text, codes 3 and 4 become the shared
        // NO_CONNECTION and NO_FILL errors, and any other code becomes code 0 with the SDK text.
        switch (error.getCode()) {
            case 2:
                cause = new AdError2(10, error.getDescription());
                break;

            case 3:
                cause = AdError2.NO_CONNECTION;
                break;

            case 4:
                cause = AdError2.NO_FILL;
                break;

            default:
                cause = new AdError2(0, error.getDescription());
                break;
        }

        request.onError(cause);
    }

    public static final boolean checkPortraitOnly(MediationRequest request) {
        // Only landscape is refused; portrait and any other reported orientation pass.
        if (request.getContext().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            // The request is failed here, so callers just return when this gives false.
            request.onLoadFailed(new AdError2(2, "Yandex Ads support Portrait orientation only"));
            return false;
        }
        return true;
    }
}

/*
 * Loads one Pangle ad for client-side bidding and later delivers it as the matching mediated ad
 * type. onAdLoaded takes the SDK ad into the pending PreloadableRequest. If the request already
 * has a bid response, the ad is dispatched at once; otherwise the ad's price is read, the ad is
 * kept and this object is handed over as a cached bid. loadContent then reports a win and
 * dispatches, and sendLossNotice reports a loss. pangleAd is the shared state, and while it is
 * null the ad counts as expired.
 */
package com.velvovik.adapters.pangle;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.core.PreloadableRequest;

import java.util.Locale;

import unnamed.AdError2;
import unnamed.StringUtils;

public abstract class PangleBiddingAd extends MediatedAd implements PAGLoadListener<PangleAd>, BidAd {

    /**
     * Set only after a priced load; while it is null there is nothing to win, lose or dispatch.
     */
    @Nullable public PangleAd pangleAd;
    /**
     * Pending load request, cleared on the first SDK result so later callbacks are ignored.
     */
    @Nullable public PreloadableRequest request;

    public PangleBiddingAd(PreloadableRequest request) {
        this.request = request;
    }

    /**
     * Picks the wrapper by the SDK ad's runtime type and copies this ad's creative id, precision
     * and price onto it. Banners are bound, native ads go to the native request and the other
     * full-screen types go to the load request. Any other type fails with code 10.
     */
    public final void dispatchAd(@NonNull MediationRequest mediationRequest, @NonNull PangleAd ad) {
        if (ad instanceof PAGBannerAd) {
            PangleBannerAd bannerAd = new PangleBannerAd((PAGBannerAd) ad);
            bannerAd.setCreativeId(getCreativeId());
            bannerAd.setRevenuePrecision(getRevenuePrecision());
            bannerAd.setCostPerMille(getCostPerMille());
            mediationRequest.getAdRequest().bindAd(bannerAd);
        } else if (ad instanceof PAGInterstitialAd) {
            PangleInterstitialAd interstitialAd = new PangleInterstitialAd((PAGInterstitialAd) ad);
            interstitialAd.setCreativeId(getCreativeId());
            interstitialAd.setRevenuePrecision(getRevenuePrecision());
            interstitialAd.setCostPerMille(getCostPerMille());
            mediationRequest.getAdLoadRequest().onLoaded(interstitialAd);
        } else if (ad instanceof PAGRewardedAd) {
            PangleRewardedAd rewardedAd = new PangleRewardedAd((PAGRewardedAd) ad);
            rewardedAd.setCreativeId(getCreativeId());
            rewardedAd.setRevenuePrecision(getRevenuePrecision());
            rewardedAd.setCostPerMille(getCostPerMille());
            mediationRequest.getAdLoadRequest().onLoaded(rewardedAd);
        } else if (ad instanceof PAGAppOpenAd) {
            PangleAppOpenAd appOpenAd = new PangleAppOpenAd((PAGAppOpenAd) ad);
            appOpenAd.setCreativeId(getCreativeId());
            appOpenAd.setRevenuePrecision(getRevenuePrecision());
            appOpenAd.setCostPerMille(getCostPerMille());
            mediationRequest.getAdLoadRequest().onLoaded(appOpenAd);
        }
        else if (ad instanceof PAGNativeAd) {
            PangleNativeAd nativeAd = new PangleNativeAd((PAGNativeAd) ad);
            nativeAd.setCreativeId(getCreativeId());
            nativeAd.setRevenuePrecision(getRevenuePrecision());
            nativeAd.setCostPerMille(getCostPerMille());
            mediationRequest.getNativeRequest().onLoaded(nativeAd);
        } else {
            mediationRequest.onLoadFailed(new AdError2(10,
                    "Loaded not supported ad type " + ad.getClass()));
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        pangleAd = null;
    }

    @Override
    public final void sendLossNotice(double costPerMillie, int reason, int mediationId) {
        PangleAd ad = pangleAd;
        if (ad == null) {
            Log.e("CAS.AI", "Bigo Bid client is null");
            return;
        }

        // Pangle expects its own short names for some mediation networks
        String mediationName;
        // Ids without a special name fall back to the network's name lowercased in English, so the
        // result does not depend on the device locale.
        switch (mediationId) {
            case 0:
                mediationName = "admob";
                break;
            case 5:
                mediationName = "applovin";
                break;
            case 9:
                mediationName = "fan";
                break;
            case 14:
                mediationName = "is";
                break;
            default:
                String name = AdapterHelper.createNetwork(mediationId).name;
                Locale locale = Locale.ENGLISH;
                mediationName = StringUtils.toLowerCase(locale, name, locale);
                break;
        }

        String lossReason;
        // Reason codes pass through as strings, with 103 folded into 102; any other code, such as
        // 0 or 101, is sent as "1".
        switch (reason) {
            case 2:
                lossReason = "2";
                break;
            case 100:
                lossReason = "100";
                break;
            case 102:
            case 103:
                lossReason = "102";
                break;
            default:
                lossReason = "1";
                break;
        }

        ((PAGClientBidding) ad).loss(costPerMillie, lossReason, mediationName);
    }

    @Override
    public final String getBidResponse() {
        return "Not used";
    }

    @Override
    public final boolean isExpired() {
        // An ad that was never kept, or was destroyed, counts as expired.
        return super.isExpired() || pangleAd == null;
    }

    @Override
    public final void loadContent(@NonNull NativeAdContent ad, double costPerMille, int mediationId) {
        PangleAd pangleAd = this.pangleAd;
        if (pangleAd == null) {
            ad.onLoadFailed(new AdError2(0, "Bid client is null"));
            return;
        }
        ((PAGClientBidding) pangleAd).win(costPerMille);
        // NativeAdContent is passed as the MediationRequest, so dispatchAd routes the ad through
        // its sub-requests.
        dispatchAd(ad, pangleAd);
    }

    @Override
    public final void onAdLoaded(@Nullable PangleAd pangleAd) {
        PreloadableRequest request = this.request;
        if (request == null) return;
        this.request = null;
        if (pangleAd == null) {
            request.onLoadFailed(AdError2.NO_FILL);
            return;
        }

        // A request that already carries a bid response supplies its own price and skips the SDK
        // price lookup; the ad is dispatched without being kept.
        if (request.getBidResponse() != null) {
            setCostPerMille(request.getCostPerMille());
            setRevenuePrecision(1);
            dispatchAd(request, pangleAd);
            return;
        }

        // A missing or non-numeric price, such as a String, yields null and fails the load as a
        // non-bidding placement; an Integer 3 becomes 3.0.
        Object value = pangleAd.getExtraInfo("price");
        Number numberValue = value instanceof Number ? (Number) value : null;
        Double price = numberValue != null ? numberValue.doubleValue() : null;
        if (price == null) {
            request.onLoadFailed(new AdError2(10,
                    "Not bidding placement"));
            return;
        }
        setCostPerMille(price);
        setRevenuePrecision(1);

        // Kept only here, so only priced loads can later win, lose or count as unexpired.
        this.pangleAd = pangleAd;
        value = pangleAd.getExtraInfo("tag_id");
        setCreativeId(value != null ? value.toString() : null);
        // Returns this object to the request as a cached bid instead of dispatching now.
        request.loadCachedBid(this);
    }

    @Override
    public final void onError(int i, String s) {
        AdapterHelper.setErrorResult(request, i, s);
        // Cleared after reporting, so a later onAdLoaded does nothing.
        request = null;
    }
}

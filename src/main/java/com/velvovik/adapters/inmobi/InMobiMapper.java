/*
 * Stateless helpers that turn InMobi metadata and statuses into mediation-core values. They copy
 * creative and bid data onto an ad, map a request status to an AdError2, and build the extras map
 * passed to InMobi from request privacy and extras. InMobiInterstitialAd2 and
 * InMobiInterstitialListener call them.
 */
package com.velvovik.adapters.inmobi;

import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.core.PreloadableRequest;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;

import java.util.HashMap;

import unnamed.AdError2;
import unnamed.Objects2;

public abstract class InMobiMapper {

    /**
     * Returns true only when the request is a PreloadableRequest and the ad is a BidAd. The caller
     * clears its pending fields on true; on false nothing is changed.
     */
    public static final boolean applyBidAndNotify(
            AdMetaInfo adMetaInfo,
            MediatedAd advertisement,
            MediationRequest request
    ) {
        PreloadableRequest preloadRequest = request instanceof PreloadableRequest ? (PreloadableRequest) request : null;
        if (preloadRequest == null) return false;
        BidAd bidAd = advertisement instanceof BidAd ? (BidAd) advertisement : null;
        if (bidAd == null) return false;

        bidAd.setCreativeId(adMetaInfo.getCreativeID());
        bidAd.setCostPerMille(adMetaInfo.getBid());
        bidAd.setRevenuePrecision(1);

        // The price, creative id and precision are set before loadCachedBid, so the request
        // receives a priced bid.
        preloadRequest.loadCachedBid(bidAd);
        return true;
    }

    public static final AdError2 toLoadError(InMobiAdRequestStatus status) {
        // Example: NO_FILL gives AdError2.NO_FILL. The five setup statuses give code 10 with
        // InMobi's message, and any unlisted status gives code 0 with the message.
        switch (status.getStatusCode()) {
            case NO_FILL:
                return AdError2.NO_FILL;

            case NETWORK_UNREACHABLE:
                return AdError2.NO_CONNECTION;

            case REQUEST_INVALID:
            case MISSING_REQUIRED_DEPENDENCIES:
            case MONETIZATION_DISABLED:
            case CALLED_FROM_WRONG_THREAD:
            case CONFIGURATION_ERROR:
                return new AdError2(10, status.getMessage());

            case AD_NO_LONGER_AVAILABLE:
                return AdError2.EXPIRED;

            default:
                return new AdError2(0, status.getMessage());
        }
    }

    public static final HashMap<String, String> buildExtras(MediationRequest request) {
        HashMap<String, String> extras = new HashMap<>();
        // "1" only when Objects2.areEqual finds the COPPA flag equal to true; false or null gives
        // "0".
        extras.put("coppa", Objects2.areEqual(request.getPrivacy().getCoppa(), true) ? "1" : "0");
        String tp = request.getExtra("cas_mediation");
        // Absent extras fall back to fixed defaults, so "tp" and "tp-ver" are always present.
        if (tp == null) tp = "c_casai";
        extras.put("tp", tp);
        String sdkVer = request.getExtra("cas_mediation_sdk_ver");
        if (sdkVer == null) sdkVer = "4.7.4";
        extras.put("tp-ver", sdkVer);
        return extras;
    }

    public static final void applyCreativeInfo(
            AdMetaInfo adMetaInfo,
            MediatedAd advertisement,
            MediationRequest request
    ) {
        // Null check on the request; it throws NullPointerException before anything is set.
        request.getClass();
        advertisement.setCreativeId(adMetaInfo.getCreativeID());

        double bid = adMetaInfo.getBid();
        // A zero or negative bid leaves price and precision unchanged. Example: a bid of 1.5 on a
        // request with a bid response gives CPM 1.5 and precision 1, or precision 2 without a bid
        // response.
        if (bid > 0f) {
            advertisement.setCostPerMille(bid);
            advertisement.setRevenuePrecision(request.getBidResponse() != null ? 1 : 2);
        }
    }
}

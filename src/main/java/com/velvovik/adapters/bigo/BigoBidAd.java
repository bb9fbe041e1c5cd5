/*
 * Adapts Bigo ad loads to the mediation pipeline in one of two modes, chosen by the request type.
 * Bigo reports back through onAdLoaded and onError, and each of them consumes loadListener once. A
 * plain MediationRequest gets the subclass's createAd result through deliverAd straight away. A
 * PreloadableRequest instead receives this object as a cached bid priced from the Bigo bid, and
 * the wrapped ad is held until loadContent reports a win or sendLossNotice reports a loss.
 */
package com.velvovik.adapters.bigo;

import android.util.Log;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.core.PreloadableRequest;

import unnamed.AdError2;
import unnamed.AdLog;

public abstract class BigoBidAd extends MediatedAd implements AdLoadListener, BidAd, BiddingAd {

    /**
     * Pending request; the first load callback clears it, so a result is delivered at most once.
     */
    public MediationRequest loadListener;
    /**
     * Bigo bid handle, set only on the bidding path and used for the win and loss notices.
     */
    public AdBid bid;
    /**
     * Wrapped ad held between a bidding load and loadContent; null means nothing is left to
     * deliver.
     */
    public MediationAd bigoAd;
    public String bidResponse;

    public abstract MediationAd createAd(Ad ad);

    public abstract void deliverAd(MediationRequest request, MediationAd ad);

    @Override
    public final void destroy() {
        super.destroy();
        bid = null;
        MediationAd ad = bigoAd;
        bigoAd = null;
        if (ad != null) ad.destroy();
    }

    @Override
    public final void sendLossNotice(double lostPrice, int extReason, int winnerNetwork) {
        AdBid ad = bid;
        if (ad == null) {
            Log.e("CAS.AI", "Bigo Bid client is null");
            return;
        }
        // Maps the mediation reason to a Bigo loss code: 100 stays 100, 101 to 103 become 101, and
        // anything else becomes 1; for example, 102 gives 101.
        int reason;
        switch (extReason) {
            case 100:
                reason = 100;
                break;
            case 101:
            case 102:
            case 103:
                reason = 101;
                break;
            default:
                reason = 1;
        }
        ad.notifyLoss(lostPrice, getNetworkName(winnerNetwork), reason);
    }

    @Override
    public final String getBidResponse() {
        return bidResponse;
    }

    @Override
    public final boolean isExpired() {
        // Also counts as expired once the wrapped ad is gone, as after loadContent or destroy.
        if (super.isExpired()) return true;
        MediationAd ad = bigoAd;
        return ad == null || ad.isExpired();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        MediationRequest request = loadListener;
        loadListener = null;
        // No request is waiting, for example after onError, so the late ad is destroyed instead of
        // delivered.
        if (request == null) {
            try {
                ad.destroy();
            } catch (Throwable ignored) {
            }
            return;
        }
        boolean isBidding = request instanceof PreloadableRequest;
        if (isBidding) {
            AdBid bidAd = ad.getBid();
            Double bidPrice = bidAd == null ? null : bidAd.getPrice();
            // A bidding request needs a price; without one the ad is destroyed and the load fails
            // with code 10.
            if (bidPrice == null) {
                try {
                    ad.destroy();
                } catch (Throwable error) {
                    AdLog.log(request, "Destroy ad failed " + Log.getStackTraceString(error), 5);
                }
                ((PreloadableRequest) request).onLoadFailed(new AdError2(10, "Not bidding placement"));
                return;
            }
            bidResponse = "Not used";
            bid = ad.getBid();
            // Uses revenue precision 1 with the bid price as cost per mille; both values are
            // copied onto the wrapped ad below.
            setRevenuePrecision(1);
            setCostPerMille(bidPrice);
        }
        MediationAd result = createAd(ad);
        setCreativeId(ad.getCreativeId());
        result.setCreativeId(getCreativeId());
        // Bidding loads stop here and wait for loadContent, while other loads are delivered at
        // once.
        if (isBidding) {
            bigoAd = result;
            result.setRevenuePrecision(getRevenuePrecision());
            result.setCostPerMille(getCostPerMille());
            ((PreloadableRequest) request).loadCachedBid(this);
            return;
        }
        deliverAd(request, result);
    }

    @Override
    public final void onError(AdError error) {
        LoadCallback request = loadListener;
        // The listener is cleared after the error, so a later onAdLoaded destroys its ad.
        if (request != null) request.onError(AdapterHelper.mapBigoError(error));
        loadListener = null;
    }

    @Override
    public final void loadContent(NativeAdContent request, double winPrice, int loserNetwork) {
        AdBid ad = bid;
        if (ad == null) {
            request.onLoadFailed(new AdError2(0, "Bid client is null"));
            return;
        }
        MediationAd ad2 = bigoAd;
        if (ad2 == null) {
            request.onLoadFailed(new AdError2(0, "Bid Ad is null"));
            return;
        }
        ad.notifyWin(winPrice, getNetworkName(loserNetwork));
        // Cleared before delivery so the same ad cannot be handed out twice; isExpired returns
        // true from then on.
        bigoAd = null;
        deliverAd(request, ad2);
    }

    public static String getNetworkName(int ext) {
        // Turns a network code into a name: 32 gives null, 5, 14 and 1 have fixed names, and any
        // other code goes through AdapterHelper.createNetwork.
        switch (ext) {
            case 32:
                return null;
            case 5:
                return "Applovin";
            case 14:
                return "ironSource";
            case 1:
                return "Liftoff";
        }
        return AdapterHelper.createNetwork(ext).name;
    }

}

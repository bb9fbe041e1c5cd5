/*
 * Requests a bid token as soon as it is constructed and reports the outcome to the waiting
 * PreloadableRequest. The constructor registers this object as the BidManager listener. Then
 * onSuccessed or onFailed hands the result to the request once and clears it. The stored
 * BidResponsed serves getBidResponse and is then spent either by loadContent, which sends a win
 * notice and configures the native content, or by sendLossNotice.
 */
package com.velvovik.adapters.mintegral;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.PreloadableRequest;
import com.mbridge.msdk.mbbid.common.BidResponsedEx;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams;

import unnamed.AdError2;
import unnamed.AdFormatName;

public final class MintegralBidAd extends MediatedAd implements BidAd, BiddingAd, BidListennning {

    public final Application appContext;
    public final String unitId;
    public final int format;
    /**
     * Pending request. It is set to null after the first bid result and on destroy, so any later
     * SDK callback returns early.
     */
    public PreloadableRequest loadCallback;
    /**
     * Held from a successful bid until a loss notice or destroy clears it; null means no token is
     * available.
     */
    public BidResponsed bidResponse;

    public MintegralBidAd(@NonNull PreloadableRequest request, @NonNull CommonBidRequestParams params,
                          @NonNull String unitId) {
        this.unitId = unitId;
        format = request.getFormat();
        appContext = request.getContext();
        loadCallback = request;
        // All fields are assigned before bid() starts, because the listener callbacks read
        // loadCallback and the other fields.
        BidManager manager = new BidManager(params);
        manager.setBidListener(this);
        manager.bid();
    }

    @Override
    public String getBidResponse() {
        BidResponsed bidResponse = this.bidResponse;
        return bidResponse != null ? bidResponse.getBidToken() : null;
    }

    @Override
    public void destroy() {
        super.destroy();
        bidResponse = null;
        loadCallback = null;
    }

    @Override
    public void sendLossNotice(double eCPM, int reason, int otherEcpm) {
        // Reason 2 maps to bidWinButNotShow and every other reason maps to bidPriceNotHighest.
        BidLossCode lossCode = reason == 2 ? BidLossCode.bidWinButNotShow() : BidLossCode.bidPriceNotHighest();
        BidResponsed bidResponse = this.bidResponse;
        if (bidResponse != null) {
            bidResponse.sendLossNotice(appContext, lossCode);
        }
        // Clearing the response makes a repeated loss notice, or a later win notice, send nothing.
        this.bidResponse = null;
    }

    @Override
    public void loadContent(NativeAdContent adContent, double eCPM, int reason) {
        BidResponsed bidResponse = this.bidResponse;
        if (bidResponse != null) {
            bidResponse.sendWinNotice(appContext);
        }
        // The content gets the unit id under a tag built from the format's key plus "_placement".
        String adsTag = AdFormatName.key(format) + "_placement";
        adContent.setParameter(unitId, adsTag);
        adContent.initAdapter();
    }

    @Override
    public void onSuccessed(BidResponsed bidResponsed) {
        PreloadableRequest loadCallback = this.loadCallback;
        if (loadCallback == null) return;
        this.loadCallback = null;

        if (bidResponsed == null) {
            loadCallback.onLoadFailed(new AdError2(0, "Loaded null bid response"));
            return;
        }
        bidResponse = bidResponsed;

        double ecpm = 0.0;
        try {
            // A price such as "1.25" gives 1.25; a null or unparsable price throws, is caught, and
            // leaves the cost at 0.0.
            ecpm = Double.parseDouble(bidResponsed.getPrice());
        } catch (Throwable ignored) {
            // Invalid Ecpm value
        }
        setCostPerMille(ecpm);

        // Set Creative Id
        if (bidResponsed instanceof BidResponsedEx) {
            setCreativeId(((BidResponsedEx) bidResponsed).getCid());
        }
        setRevenuePrecision(1);
        loadCallback.loadCachedBid(this);
    }

    @Override
    public void onFailed(String message) {
        LoadCallback loadCallback = this.loadCallback;
        if (loadCallback != null) {
            // Only the first result reaches the request; the clearing below turns later callbacks
            // into no-ops.
            loadCallback.onError(AdapterHelper.mapLoadErrorMessage(message));
        }
        this.loadCallback = null;
    }
}

/*
 * Loads a Talmevex ad for a MediationRequest and delivers it either at once or through bidding.
 * onAdLoaded first checks the banner size. For a PreloadableRequest it keeps the ad and bid, sets
 * the bid price and hands itself over as a cached bid; other requests get the ad dispatched
 * immediately at the request's price. loadContent later reports the bid win and dispatches the
 * kept ad, while sendLossNotice reports the loss and destroys it.
 */
package com.velvovik.adapters.talmevex;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.core.PreloadableRequest;
import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.api.AdBid;
import com.talmevex.adsdk.api.AdError;
import com.talmevex.adsdk.api.AdLoadCallback;
import com.talmevex.adsdk.api.banner.BannerAd;

import unnamed.AdError2;
import unnamed.BannerSize;

public final class TalmevexAdLoader extends MediatedAd implements BidAd, BiddingAd, AdLoadCallback {

    /**
     * loadedAd and bid are held only between a bidding load and the win or loss notice; each of
     * those paths clears them.
     */
    @Nullable public Ad loadedAd;
    @Nullable public AdBid bid;
    @Nullable public MediationRequest request;

    public TalmevexAdLoader(@NonNull MediationRequest request) {
        this.request = request;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (loadedAd != null) loadedAd.destroy();
        loadedAd = null;
        bid = null;
    }

    @Override
    public void sendLossNotice(double costPerMille, int reason, int mediationId) {
        if (bid != null) bid.notifyLoss(costPerMille, AdapterHelper.createNetwork(mediationId).name, reason);
        bid = null;
        if (loadedAd != null) loadedAd.destroy();
        loadedAd = null;
    }

    @Override
    public String getBidResponse() {
        return "Not used";
    }

    @Override
    public boolean isExpired() {
        return super.isExpired() || (loadedAd != null && loadedAd.hasExpired());
    }

    @Override
    public void onAdLoaded(@NonNull Ad ad) {
        MediationRequest request = this.request;
        // The request is consumed by the first result, so later callbacks are ignored.
        if (request == null) return;
        this.request = null;
        loadedAd = ad;
        setCreativeId(ad.getCreativeId());
        bid = ad.getBid();
        setUnitId(request.getUnitId());
        if (ad instanceof BannerAd) {
            BannerSize adSize = request.getAdRequest().getSize();
            BannerAd bannerAd = (BannerAd) ad;
            int width = bannerAd.getWidth();
            int height = bannerAd.getHeight();
            // An ad larger than the requested size on either axis fails; for example, a 320x100 ad
            // for a 320x50 slot fails, while smaller ads pass.
            if (width > adSize.width || height > adSize.height) {
                request.onLoadFailed(new AdError2(10,
                        "Loaded invalid ad size: " + width + ", " + height));
                return;
            }
        }
        if (request instanceof PreloadableRequest) {
            AdBid bid = this.bid;
            // A PreloadableRequest needs an SDK bid; without one, the unit is treated as
            // non-bidding and the load fails.
            if (bid == null) {
                request.onLoadFailed(new AdError2(10, "Not bid ad unit"));
                return;
            }
            setCostPerMille(bid.getBiddingPrice());
            // Bid prices get precision 1; the request-price path below uses 2.
            setRevenuePrecision(1);
            ((PreloadableRequest) request).loadCachedBid(this);
            return;
        }
        setCostPerMille(request.getCostPerMille());
        setRevenuePrecision(2);
        // On the direct path the ad goes to the adapter, so the loader keeps no reference and its
        // destroy will not release the ad.
        this.loadedAd = null;
        this.bid = null;

        dispatchAd(ad, request);
    }

    @Override
    public void loadContent(@NonNull NativeAdContent ad, double costPerMille, int mediationId) {
        Ad loadedAd = this.loadedAd;
        AdBid bid = this.bid;
        this.bid = null;
        this.loadedAd = null;
        // A second call, or a call after a loss or destroy, finds nothing and fails.
        if (loadedAd == null) {
            ad.onLoadFailed(new AdError2("Ad or bid not found"));
            return;
        }
        if (bid != null) {
            // A win is reported only when the SDK supplied a bid.
            bid.notifyWin(costPerMille, AdapterHelper.createNetwork(mediationId).name);
        }

        dispatchAd(loadedAd, ad);
    }

    public final void dispatchAd(@NonNull Ad ad, @NonNull MediationRequest request) {
        // The adapter copies this loader's unit, creative id, price and precision, so those must
        // be set before dispatch.
        TalmevexAdAdapter adapter = new TalmevexAdAdapter(ad);
        adapter.setUnitId(getUnitId());
        adapter.setCreativeId(getCreativeId());
        adapter.setCostPerMille(getCostPerMille());
        adapter.setRevenuePrecision(getRevenuePrecision());
        if (ad instanceof BannerAd) request.getAdRequest().bindAd(adapter);
        else request.getAdLoadRequest().onLoaded(adapter);
    }

    @Override
    public void onError(@NonNull AdError adError) {
        if (request != null) request.onLoadFailed(AdapterHelper.mapTalmevexError(adError));
        request = null;
    }
}

/*
 * Loads one Mintegral native ad for an AdLoadRequest and relays its events. run builds a bidding
 * or non-bidding handler depending on whether the request has a bid response, with this object as
 * listener. onAdLoaded wraps the first campaign in a MintegralNativeAd and stores it for click and
 * impression forwarding. It finishes by loading the icon or media image, or by calling loadSuccess
 * directly. onAdLoadError reports failure and releases whichever handler was built.
 */
package com.velvovik.adapters.mintegral;

import com.velvovik.mediation.core.AdLoadRequest;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

import java.util.List;
import java.util.Map;

public final class MintegralNative implements com.velvovik.mediation.core.BiddingAd,
        NativeListener.NativeAdListener, Runnable {

    public AdLoadRequest request;

    public MBNativeHandler nativeHandler;
    public MBBidNativeHandler bidHandler;

    public MintegralNativeAd nativeAd;

    @Override
    public void run() {
        AdLoadRequest loadRequest = request;
        // A request already answered or cleared makes run a no-op.
        if (loadRequest == null) return;

        if (loadRequest.getBidResponse() != null) {
            Map<String, Object> properties = MBBidNativeHandler.getNativeProperties(
                    com.velvovik.adapters.applovin.AdapterHelper.getPlacementId(loadRequest),
                    loadRequest.getUnitId());
            assert properties != null;
            // Both handler kinds get the same options: one ad per load, video allowed.
            properties.put("ad_num", 1);
            properties.put("videoSupport", true);

            MBBidNativeHandler nativeHandle = new MBBidNativeHandler(properties, loadRequest.getContext());
            bidHandler = nativeHandle;
            com.velvovik.adapters.applovin.AdapterHelper.applyNativeOptions(loadRequest, nativeHandle);
            nativeHandle.setAdListener(this);
            nativeHandle.bidLoad(loadRequest.getBidResponse());
        } else {
            Map<String, Object> properties = MBNativeHandler.getNativeProperties(
                    com.velvovik.adapters.applovin.AdapterHelper.getPlacementId(loadRequest),
                    loadRequest.getUnitId());
            assert properties != null;
            properties.put("ad_num", 1);
            properties.put("videoSupport", true);

            MBNativeHandler nativeHandle = new MBNativeHandler(properties, loadRequest.getContext());
            nativeHandler = nativeHandle;
            com.velvovik.adapters.applovin.AdapterHelper.applyNativeOptions(loadRequest, nativeHandle);
            nativeHandle.setAdListener(this);
            nativeHandle.load();
        }
    }

    @Override
    public void onAdLoaded(List<Campaign> list, int code) {
        // An empty or null list is turned into a load error, which also releases the handlers.
        if (list == null || list.isEmpty()) {
            onAdLoadError("Loaded zero campaigns");
            return;
        }
        Campaign campaign = list.get(0);
        AdLoadRequest loadRequest = request;
        // The request is taken and cleared before building the ad, so a later load returns early
        // here and a later error reports nothing to it.
        if (loadRequest == null) return;
        request = null;

        MintegralNativeAd ad = new MintegralNativeAd(campaign, loadRequest, nativeHandler, bidHandler);
        ad.setCostPerMille(loadRequest.getCostPerMille());
        nativeAd = ad; // Set ad before load images

        // run builds one handler per call, so normally one block applies: bidding gives revenue
        // precision 1, non-bidding 2. If both were set, the non-bidding values, applied last, win.
        MBBidNativeHandler bidNativeHandler = bidHandler;
        if (bidNativeHandler != null) {
            ad.setCreativeId(bidNativeHandler.getCreativeIdWithUnitId());
            ad.setRevenuePrecision(1);
        }
        MBNativeHandler nativeHandler = this.nativeHandler;
        if (nativeHandler != null) {
            ad.setCreativeId(nativeHandler.getCreativeIdWithUnitId());
            ad.setRevenuePrecision(2);
        }

        // Only one image load is started: the icon if it has a URI but no loaded image, else the
        // media image under the same rule. With nothing to load, loadSuccess is called right away
        // with null and 2.
        if (ad.getIconUri() != null && ad.getIcon() == null) {
            campaign.loadIconUrlAsyncWithBlock(ad);
        } else if (ad.getMediaImageUri() != null && ad.getMediaImage() == null) {
            campaign.loadImageUrlAsyncWithBlock(ad);
        } else {
            ad.loadSuccess(null, 2);
        }
    }

    @Override
    public void onAdFramesLoaded(List list) {
    }

    @Override
    public void onAdLoadError(String message) {
        if (request != null) {
            request.onLoadFailed(com.velvovik.adapters.applovin.AdapterHelper.mapLoadErrorMessage(message));
        }
        request = null;

        // Handlers are released and their fields cleared even when the request was already
        // answered.
        MBNativeHandler nativeHandler = this.nativeHandler;
        if (nativeHandler != null) {
            nativeHandler.release();
        }
        this.nativeHandler = null;

        MBBidNativeHandler bidNativeHandler = bidHandler;
        if (bidNativeHandler != null) {
            bidNativeHandler.bidRelease();
        }
        bidHandler = null;
    }

    @Override
    public void onAdClick(Campaign campaign) {
        // Clicks and impressions before an ad is built find nativeAd null and are dropped.
        com.velvovik.mediation.api.AdEventListener listener = nativeAd == null ? null : nativeAd.getListener();
        if (listener != null) {
            listener.onAdClicked(nativeAd);
        }
    }

    @Override
    public void onLoggingImpression(int event) {
        com.velvovik.mediation.api.AdEventListener listener = nativeAd == null ? null : nativeAd.getListener();
        if (listener != null) {
            listener.onAdImpression(nativeAd);
        }
    }
}

/*
 * Creates an InMobi banner for a core request and starts loading it. The banner sits in a
 * FrameLayout that carries the request's layout params. The shared listener holds both this ad and
 * the pending request, so load results go to the request. The bidding path, loadContent, swaps in
 * a new request and posts a fresh load.
 */
package com.velvovik.adapters.inmobi;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.PreloadableRequest;
import com.velvovik.sdk.base.AdsThreads;
import com.inmobi.ads.InMobiBanner;

import unnamed.BannerLoadTask;
import unnamed.TextEncoding;

public final class InMobiBannerAd extends MediatedAd implements BidAd, BiddingAd {

    public final InMobiBannerListener listener = new InMobiBannerListener();
    public final InMobiBanner inMobiBanner;

    public InMobiBannerAd(AdRequest2 request, long placementId) {
        super();

        // The listener is wired before the banner gets it and before any load starts, so an early
        // callback still finds the ad and the request.
        listener.ad = this;
        listener.loader = request;

        Application ctx = request.getContext();
        InMobiBanner banner = new InMobiBanner(ctx, placementId);
        inMobiBanner = banner;
        banner.setExtras(InMobiMapper.buildExtras(request));
        // Auto refresh and animation are switched off, so the banner shows one creative per load.
        banner.setEnableAutoRefresh(false);
        banner.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF);
        banner.setListener(listener);

        FrameLayout bannerParent = new FrameLayout(ctx);
        ViewGroup.LayoutParams layout = request.getAdLayoutParams();
        bannerParent.setLayoutParams(layout);
        // The banner copies the parent's width and height values; a 320 by 50 parent gives a 320
        // by 50 banner.
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(
                layout.width, layout.height);
        bannerParent.addView(banner, bannerParams);

        // Three load paths: a bid response is loaded as bytes with precision 1, a preloadable
        // request is preloaded with precision 1, and otherwise a plain load runs with precision 2.
        String bidResponse = request.getBidResponse();
        if (bidResponse != null) {
            setRevenuePrecision(1);
            // The bid response is encoded with TextEncoding.charset before InMobi receives it.
            byte[] bidPayload = bidResponse.getBytes(TextEncoding.charset);
            banner.load(bidPayload);
        } else if (request instanceof PreloadableRequest) {
            setRevenuePrecision(1);
            banner.getPreloadManager().preload();
        } else {
            setRevenuePrecision(2);
            banner.load();
        }
    }

    @Override
    public void sendLossNotice(double price, int currencyCode, int status) {
    }

    @Override
    public String getBidResponse() {
        return "Not used";
    }

    @Override
    public void loadContent(NativeAdContent requestBridge, double biddingPrice, int currencyCode) {
        // The listener's pending request is replaced first, so the result of the posted load goes
        // to the new request; requestBridge must be an AdRequest2 or the cast throws.
        listener.loader = (AdRequest2) requestBridge;
        AdsThreads.post(new BannerLoadTask(inMobiBanner, 5));
    }
}

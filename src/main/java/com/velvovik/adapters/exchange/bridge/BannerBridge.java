/*
 * Wraps an exchange BannerView as a mediation banner. The constructor sizes the view from the bid,
 * prepare starts a video or display load with this bridge as the listener, and createView hands
 * the same view to the mediation layer. destroy releases the view after the base cleanup.
 */
package com.velvovik.adapters.exchange.bridge;

import android.app.Activity;
import android.app.Application;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;
import com.velvovik.adapters.exchange.api.rendering.BannerView;
import com.velvovik.adapters.exchange.configuration.AdConfiguration;
import com.velvovik.adapters.exchange.rendering.bidding.BidResponse;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdLoaderWork;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.core.ViewProvider;

public final class BannerBridge extends MediatedAd implements ViewProvider, AdLoaderWork {

    public final BannerView bannerView;
    public final BidResponse biddingParams;
    public AdRequest2 adListener;

    public BannerBridge(AdRequest2 adRequest, BidResponse params) {
        biddingParams = params;
        AdConfiguration config = new AdConfiguration();
        bannerView = new BannerView(adRequest.getContext(), config);
        adListener = adRequest;

        // Without a size from the bid, the requested ad size is used
        if (params.width == 0 && params.height == 0) {
            // The bid parameters are changed in place; for example, a 0 by 0 bid for a 320 by 50
            // request becomes 320 by 50.
            params.width = adRequest.getSize().width;
            params.height = adRequest.getSize().height;
        }
        Application app = adRequest.getContext();
        // The layout params use pixels converted from the dp size, while the configuration keeps
        // the dp values.
        int width = AdapterHelper.dipToPx(params.width, app);
        int height = AdapterHelper.dipToPx(params.height, app);
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        config.size = new Size(params.width, params.height);
        config.adFormat = 1;
    }

    @Override
    public final void startWork(MediationRequest request) {
        adListener = request.getAdRequest();
        Activity activity = request.getActivity();
        if (activity != null) {
            bannerView.setActivityForVideo(activity);
        }
        // The listener is set before loading, so load callbacks reach this bridge.
        bannerView.listener = this;
        try {
            if (biddingParams.isVideo) {
                bannerView.loadVideoAd(biddingParams);
                return;
            }
            bannerView.loadDisplayAd(biddingParams);
        } catch (ExchangeException e) {
            bannerView.notifyLoadFailed(e);
        }
    }

    @Override
    public final View createView(AdRequest2 request, AdEventListener eventListener) {
        // Every call returns the same BannerView, with impression handling overridden on it.
        overrideImpressionHandling(bannerView);
        return bannerView;
    }

    @Override
    public final void destroy() {
        super.destroy();
        bannerView.destroy();
    }
}

// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: a banner that shows the bid's
// markup as text and reports load results and clicks to its BannerBridge.
package com.velvovik.adapters.exchange.api.rendering;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;
import com.velvovik.adapters.exchange.bridge.BannerBridge;
import com.velvovik.adapters.exchange.configuration.AdConfiguration;
import com.velvovik.adapters.exchange.rendering.bidding.BidResponse;
import com.velvovik.adapters.exchange.rendering.views.AdViewManager;
import com.velvovik.mediation.api.AdEventListener;

import unnamed.AdError2;

public class BannerView extends FrameLayout {
    /** Set by the bridge before loading; load results and clicks are reported to it. */
    public BannerBridge listener;

    public BannerView(Context context, AdConfiguration config) {
        super(context);
        setClickable(true);
    }

    /** The stand-in plays no video, so it needs no activity. */
    public void setActivityForVideo(Activity activity) {
    }

    public void loadDisplayAd(BidResponse bid) throws ExchangeException {
        load(bid);
    }

    public void loadVideoAd(BidResponse bid) throws ExchangeException {
        load(bid);
    }

    private void load(BidResponse bid) throws ExchangeException {
        AdViewManager.showMarkup(this, bid.markup);
        BannerBridge bridge = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bridge != null) bridge.adListener.bindAd(bridge);
        });
    }

    public void notifyLoadFailed(ExchangeException error) {
        BannerBridge bridge = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bridge != null) bridge.adListener.onLoadFailed(new AdError2(0, error.getMessage()));
        });
    }

    @Override
    public boolean performClick() {
        BannerBridge bridge = listener;
        AdEventListener events = bridge != null ? bridge.getListener() : null;
        if (events != null) events.onAdClicked(bridge);
        return super.performClick();
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}

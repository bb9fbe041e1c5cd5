/*
 * Adapts banner settings to the bidding path: loadWith either reuses an already held bid response
 * through the parent's load or asks an RTB adapter to fetch a bid, passing this object as the
 * callback. A freshly loaded bid and a cached bid then both go through the same handleLoaded call
 * with no error.
 */
package com.velvovik.internal.bidding;

import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;
import com.velvovik.internal.content.banner.BannerSettings;
import com.velvovik.internal.services.BidServices;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.AdLoadCallback2;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.BidLoadCallback;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.ExtraAdCallback;
import com.velvovik.mediation.core.PreloadableRequest;
import com.velvovik.mediation.core.RtbAdRequest;

import org.json.JSONException;

import unnamed.AdError2;

public final class BannerBiddingAd extends BannerSettings implements
        PreloadableRequest, AdLoadRequest2, ExtraAdCallback, AdLoadCallback2, BidLoadCallback {

    public BannerBiddingAd(int size, String adUnitId) {
        super(size, adUnitId);
    }

    @Override
    public final BidServices getBidServices() {
        return ServiceLocator.bidServices;
    }

    @Override
    public final BiddingAd loadWith(AdRequestSource adapter)
            throws ExchangeException, JSONException {
        // A non-null bid response means a bid is already held, so loading goes straight to the
        // parent instead of fetching again.
        if (bidResponse != null) {
            return super.loadWith(adapter);
        }
        // Only RTB adapters can fetch bids; other adapters, and RTB adapters with client RTB
        // disabled, get a reported failure and a null result.
        if (!(adapter instanceof RtbAdRequest)) {
            reportFailure(new AdError2("Fetch ad bid failed for not RTB adapter"));
            return null;
        }
        RtbAdRequest rtbAdapter = (RtbAdRequest) adapter;
        if (rtbAdapter.isClientRtbDisabled$com_velvovik_sdk_android_release()) {
            reportFailure(new AdError2("Client RTB disabled"));
            return null;
        }

        return rtbAdapter.fetchAdBid(this);
    }

    @Override
    public final void onBidLoaded(BidResult bid) {
        handleLoaded(bid, null);
    }

    @Override
    public final void loadCachedBid(BidAd bid) {
        // Cached bids are handled exactly like fresh ones in onBidLoaded.
        handleLoaded(bid, null);
    }
}

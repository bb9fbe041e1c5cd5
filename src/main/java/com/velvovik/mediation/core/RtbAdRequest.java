package com.velvovik.mediation.core;

/** An adapter that fetches its own bids (client-side RTB) for a request. */
public abstract class RtbAdRequest extends AdRequestSource {
    /** Whether the remote config turned this network's client-side bidding off ("client_rtb"). */
    public boolean isClientRtbDisabled$com_velvovik_sdk_android_release() {
        return getConfig$com_velvovik_sdk_android_release().getIntParameter(1, "client_rtb") == 0;
    }

    public abstract BiddingAd fetchAdBid(PreloadableRequest request);
}

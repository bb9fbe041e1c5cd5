package com.talmevex.adsdk.api.core;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/** One ad source of an ad response: its bid and the ad's creative (the server's "ad" object). */
public final class AdSourceSpec {
    @NonNull
    public final AdBid2 bid;
    @NonNull
    public final JSONObject ad;

    public AdSourceSpec(@NonNull AdBid2 bid, @NonNull JSONObject ad) {
        this.bid = bid;
        this.ad = ad;
    }
}

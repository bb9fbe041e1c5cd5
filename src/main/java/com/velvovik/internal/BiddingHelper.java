package com.velvovik.internal;

import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.bidding.BidResult;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdLog;

/** Reading OpenRTB bid responses. */
public final class BiddingHelper {
    private BiddingHelper() {
    }

    /** The first bid of the first seat of [response], or null when it bids nothing. */
    public static BidResult parseBid(String auctionId, JSONObject response) {
        JSONArray seats = response.optJSONArray("seatbid");
        JSONObject seat = seats != null ? seats.optJSONObject(0) : null;
        JSONArray bids = seat != null ? seat.optJSONArray("bid") : null;
        JSONObject bid = bids != null ? bids.optJSONObject(0) : null;
        if (bid == null) return null;
        return new BidResult(auctionId, bid, response.optString("cur", "USD"));
    }

    /** Logs a bid request's or response's JSON when the SDK is in debug mode. */
    public static void logDebug(Object source, String label, String json) {
        if (ServiceLocator.isDebugMode()) AdLog.log(source, "(D) " + label + ": " + json, 2);
    }
}

package com.velvovik.mediation.bidding;

import org.json.JSONObject;

/**
 * The winning bid of an OpenRTB bid response: its JSON, price, currency and markup, and its notice
 * URLs (nurl win, lurl loss, burl billing) with the OpenRTB macros replaced.
 */
public final class BidResult {
    public final String auctionId;
    public final JSONObject json;
    public final double price;
    public final String currency;
    public final String adMarkup;

    public final String bidId;

    public BidResult(String auctionId, JSONObject json, String currency) {
        this(json, currency, json.optString("adm", ""), json.optString("id", ""), json.optDouble("price", 0.0), auctionId);
    }

    /** A bid of another shape than OpenRTB's: its JSON, and what was read from it. */
    public BidResult(JSONObject json, String currency, String adMarkup, String bidId, double price, String auctionId) {
        this.auctionId = auctionId;
        this.json = json;
        this.price = price;
        this.currency = currency;
        this.adMarkup = adMarkup;
        this.bidId = bidId;
    }

    /** The bid's notice URL under [key], its macros replaced, or null when the bid has none. */
    public String getNoticeUrl(String key, double bidPrice, double clearPrice, String lossReason) {
        String url = json.optString(key, "");
        return url.length() == 0 ? null : replaceMacros(url, bidPrice, clearPrice, lossReason);
    }

    /** [text] with the OpenRTB auction macros replaced by this auction's values. */
    public String replaceMacros(String text, double bidPrice, double clearPrice, String lossReason) {
        return text.replace("${AUCTION_PRICE}", String.valueOf(clearPrice))
                .replace("${AUCTION_LOSS}", lossReason)
                .replace("${AUCTION_ID}", auctionId)
                .replace("${AUCTION_BID_ID}", bidId)
                .replace("${AUCTION_IMP_ID}", json.optString("impid", ""))
                .replace("${AUCTION_AD_ID}", json.optString("adid", ""))
                .replace("${AUCTION_CURRENCY}", currency);
    }
}

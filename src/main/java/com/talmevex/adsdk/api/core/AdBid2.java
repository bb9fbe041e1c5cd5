/*
 * Wraps the server's bid object and reads its fields from the JSON on each call, except the
 * optional info block, which is read once at construction. As the AdBid a mediation sees, it
 * reports the price and turns win and loss notices into background requests to the bid's nurl and
 * lurl templates. Missing string fields read as empty strings and missing numbers as zero, so only
 * getInfo can return null.
 */
package com.talmevex.adsdk.api.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.api.AdBid;
import com.talmevex.adsdk.base.common.log.LogUtils;
import com.talmevex.adsdk.base.common.task.TaskExecutor;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** The bid of an ad response (the server's "bid" object), with its win and loss notice URLs. */
public final class AdBid2 implements AdBid {
    @NonNull
    private final JSONObject json;
    @Nullable
    private final AdInfo info;

    public AdBid2(@NonNull JSONObject json) {
        this.json = json;
        JSONObject infoJson = json.optJSONObject("info");
        // The text and ad_id of the info block read as empty strings when missing, so AdInfo never
        // holds null and isAvailable can call isEmpty on both.
        this.info = infoJson == null ? null : new AdInfo(infoJson.optString("text"), infoJson.optString("ad_id"));
    }

    public String getBidId() {
        return json.optString("bidid");
    }

    public String getAdId() {
        return json.optString("adid");
    }

    public String getCid() {
        return json.optString("cid");
    }

    public String getCrid() {
        return json.optString("crid");
    }

    public String getAdomain() {
        return json.optString("adomain");
    }

    public String getPid() {
        return json.optString("pid");
    }

    public int getAucMode() {
        return json.optInt("auc_mode");
    }

    public int getAdType() {
        return json.optInt("ad_type");
    }

    public int getAdxType() {
        return json.optInt("adx_type");
    }

    public String getDsp() {
        return json.optString("dsp");
    }

    public String getExt() {
        return json.optString("ext");
    }

    public double getFloor() {
        return json.optDouble("floor", 0);
    }

    public double getBp() {
        return json.optDouble("bp", 0);
    }

    public double getAp() {
        return json.optDouble("ap", 0);
    }

    public String getCountry() {
        return json.optString("country");
    }

    /** The ad's info for the feedback panel; null when the bid gives none. */
    @Nullable
    public AdInfo getInfo() {
        return info;
    }

    @Override
    public double getBiddingPrice() {
        // A bid without a price reads as 0.
        return json.optDouble("price", 0);
    }

    @Override
    public void notifyWin(double price, String winner) {
        // A win is sent with reason 0, which fills ${REASON} wherever a win URL has it.
        sendNotice(json.optString("nurl"), price, 0);
    }

    @Override
    public void notifyLoss(double price, String winner, int reason) {
        sendNotice(json.optString("lurl"), price, reason);
    }

    /** Fetches the notice URL, its ${PRICE} and ${REASON} filled in, on a background thread. */
    private static void sendNotice(String template, double price, int reason) {
        // A bid without the URL sends nothing.
        if (template.isEmpty()) return;
        final String url;
        try {
            // Every occurrence of each placeholder is replaced; with price 1.25 and reason 3, a
            // template ending in p=${PRICE}&r=${REASON} becomes p=1.25&r=3.
            url = template.replace("${PRICE}", URLEncoder.encode(String.valueOf(price), "UTF-8"))
                    .replace("${REASON}", String.valueOf(reason));
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported on Java, so this branch is not expected to run; if it
            // does, the notice is dropped rather than sent with unfilled placeholders.
            return;
        }
        TaskExecutor.execute(0, new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Reading the response code is what makes the connection send the request; the
                    // body is never read.
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception e) {
                    // A failed notice is only logged; nothing retries it.
                    LogUtils.log(2, 5, "", "Bid notice failed: " + e);
                }
            }
        });
    }

    /** The ad's info that the feedback panel shows: a text and the ad id to copy. */
    public static final class AdInfo {
        private final String infoText;
        private final String adId;

        public AdInfo(String infoText, String adId) {
            this.infoText = infoText;
            this.adId = adId;
        }

        public String getInfoText() {
            return infoText;
        }

        public String getAdId() {
            return adId;
        }

        /** There is something to show. */
        public boolean isAvailable() {
            return !infoText.isEmpty() || !adId.isEmpty();
        }
    }
}

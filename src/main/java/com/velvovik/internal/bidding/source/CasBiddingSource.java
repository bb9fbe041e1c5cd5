/*
 * Builds the bid request for the CAS exchange on top of the base OpenRTB writer, overriding the
 * impression, interstitial, user, app, banner size and native sections. It then copies exchange
 * data from the winning bid into native ad content. When content.format is 6, the impression is
 * marked as rewarded inventory and the interstitial section carries a video object; any other type
 * gets a banner object. Small static helpers write named integer and string arrays, and
 * writeApiFrameworks writes one api list used by the banner, banner size and native sections.
 */
package com.velvovik.internal.bidding.source;

import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.OpenRtbBidRequest;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.BidServices;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.bidding.BidResult;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.AdRequest2;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BannerSize;
import unnamed.BlockWriter;
import unnamed.SizeWriter;
import unnamed.JsonObjectHelper;

public final class CasBiddingSource extends OpenRtbBidRequest {

    @Override
    public final void writeImpression(JsonBuilder json) throws JSONException {
        super.writeImpression(json);
        json.key("displaymanager");
        json.stringValue("cas");
        json.key("displaymanagerver");
        json.stringValue("4.7.4");
        json.key("clickbrowser");
        json.intValue(0);
        if (content.format == 6) {
            // Writes ext.prebid.is_rewarded_inventory as 1; the two endBlock calls close prebid
            // and then ext.
            JsonObjectHelper.writeNamedBlock(json, "ext", 3, "{", "prebid");
            BlockWriter.beginWithIntField(3, 1, json, "{", "is_rewarded_inventory");
            json.endBlock(3, 5, "}");
            json.endBlock(3, 5, "}");
        }
    }

    @Override
    public final void writeVideo(JsonBuilder json) {
        // instl is 1 for every ad type, so both branches are sent as interstitial. portrait is
        // read once and reused for every size written below.
        json.key("instl");
        json.intValue(1);
        boolean portrait = isPortrait();
        if (content.format == 6) {
            json.key("video");
            json.beginBlock(3, "{");
            String[] mimes = new String[]{
                    "video/mp4",
                    "video/3gpp",
                    "video/webm",
                    "video/mkv"
            };
            writeStringArray(json, mimes, "mimes");
            int[] protocols = new int[]{2, 5};
            writeIntArray(json, protocols, "protocols");
            // Each writeIntPair call writes two integer fields with the given values in order,
            // here pos 7 and placement 5.
            SizeWriter.writeIntPair(7, 5, json, "pos", "placement");
            SizeWriter.writeIntPair(0, 1, json, "skip", "playbackend");
            int[] playbackMethods = new int[]{1};
            writeIntArray(json, playbackMethods, "playbackmethod");
            json.key("linearity");
            json.intValue(1);
            int[] delivery = new int[]{3};
            writeIntArray(json, delivery, "delivery");
            writeScreenSize(portrait, json);
            json.key("maxbitrate");
            json.intValue(2500);
            json.key("minduration");
            json.intValue(5);
            json.key("maxduration");
            json.intValue(60);
            int[] battr = new int[]{1, 2, 3, 4, 5, 8, 9, 10, 12, 13, 14, 17, 16};
            writeIntArray(json, battr, "battr");
            int[] companionType = new int[]{1, 2, 3};
            writeIntArray(json, companionType, "companiontype");
            // companionad is a one-element array whose companion reuses the video's screen size
            // for the same orientation.
            json.key("companionad");
            json.beginBlock(1, "[");
            json.beginBlock(3, "{");
            json.key("id");
            json.stringValue("1");
            SizeWriter.writeIntPair(7, 1, json, "pos", "vcm");
            int[] companionAttr = new int[]{1, 2, 6, 7};
            writeIntArray(json, companionAttr, "battr");
            writeScreenSize(portrait, json);
            json.endBlock(3, 5, "}");
            json.endBlock(1, 2, "]");
            json.endBlock(3, 5, "}");
        } else {
            // Opens the banner object with pos already keyed, so the 7 below is its value. format
            // lists the size for portrait false and then true, and w and h for the current
            // orientation follow.
            JsonObjectHelper.writeNamedBlock(json, "banner", 3, "{", "pos");
            json.intValue(7);
            json.key("format");
            json.beginBlock(1, "[");
            json.beginBlock(3, "{");
            writeScreenSize(false, json);
            json.endBlock(3, 5, "}");
            json.beginBlock(3, "{");
            writeScreenSize(true, json);
            json.endBlock(3, 5, "}");
            json.endBlock(1, 2, "]");
            writeScreenSize(portrait, json);
            writeApiFrameworks(json);
            int[] battr = new int[]{1, 2, 3, 4, 5, 8, 9, 10, 12, 14, 17};
            writeIntArray(json, battr, "battr");
            json.endBlock(3, 5, "}");
        }
    }

    @Override
    public final void writeUser(JsonBuilder json) throws JSONException {
        super.writeUser(json);
        // The consent string goes under user.ext only when a TC string exists; otherwise user
        // keeps only what super wrote.
        String tcf = ServiceLocator.consent.tcString;
        if (tcf != null) {
            JsonObjectHelper.writeNamedBlock(json, "ext", 3, "{", "consent");
            json.stringValue(tcf);
            json.endBlock(3, 5, "}");
        }
    }

    @Override
    public final void writeApp(JsonBuilder json) {
        super.writeApp(json);
        // app.ext.cas carries the SDK version both as text and as an integer code. The publisher
        // object follows, with id and name each left out when null, so it may be empty.
        JsonObjectHelper.writeNamedBlock(json, "ext", 3, "{", "cas");
        json.beginBlock(3, "{");
        json.key("ver");
        json.stringValue("4.7.4");
        json.key("code");
        json.intValue(407400);
        json.endBlock(3, 5, "}");
        json.endBlock(3, 5, "}");

        json.key("publisher");
        json.beginBlock(3, "{");
        BidServices bidServices = ServiceLocator.bidServices;
        String publisherId = bidServices.publisherId;
        if (publisherId != null) {
            json.key("id");
            json.stringValue(publisherId);
        }
        String publisherName = bidServices.publisherName;
        if (publisherName != null) {
            json.key("name");
            json.stringValue(publisherName);
        }
        json.endBlock(3, 5, "}");
    }

    @Override
    public final void writeBannerSize(AdRequest2 request, JsonBuilder json) {
        BannerSize size = request.getSize();
        writeApiFrameworks(json);
        json.key("pos");
        json.intValue(1);
        int[] bannerAttr = new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
        writeIntArray(json, bannerAttr, "battr");
        int w = size.width;
        int h = size.height;
        // Adaptive and inline sizes that have an alternative size lead with it. For a size of w by
        // h and an alternative of w2 by h2, the output is w=w2, h=h2 and format [{w2,h2},{w,h}].
        // The return skips the fallback, which would otherwise write w and h a second time.
        if (size.isAdaptive() || size.isInline()) {
            BannerSize altSize = size.getAlternativeSize();
            if (altSize != null) {
                int w2 = altSize.width;
                int h2 = altSize.height;
                SizeWriter.writeIntPair(w2, h2, json, "w", "h");
                json.key("format");
                json.beginBlock(1, "[");
                BlockWriter.beginWithIntField(3, w2, json, "{", "w");
                json.key("h");
                json.intValue(h2);
                json.endBlock(3, 5, "}");
                BlockWriter.beginWithIntField(3, w, json, "{", "w");
                json.key("h");
                json.intValue(h);
                json.endBlock(3, 5, "}");
                json.endBlock(1, 2, "]");
                return;
            }
        }
        // Fixed sizes, and adaptive ones without an alternative, write w and h once and a format
        // array with one entry.
        SizeWriter.writeIntPair(w, h, json, "w", "h");
        json.key("format");
        json.beginBlock(1, "[");
        BlockWriter.beginWithIntField(3, w, json, "{", "w");
        json.key("h");
        json.intValue(h);
        json.endBlock(3, 5, "}");
        json.endBlock(1, 2, "]");
    }

    @Override
    public final void writeNative(AdLoadRequest request, JsonBuilder json) {
        json.key("native");
        json.beginBlock(3, "{");
        json.key("request");
        // The native request is embedded as a JSON string rather than a nested object, so its
        // quotes are escaped; its inner ver matches the ver written next. Any change to the assets
        // means editing this literal.
        json.stringValue("{\"native\":{\"ver\":\"1.2\",\"context\":1,\"privacy\":1,\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}],\"assets\":[{\"id\":1,\"title\":{\"len\":140}},{\"id\":2,\"img\":{\"type\":1,\"hmin\":50,\"wmin\":50}},{\"id\":3,\"img\":{\"type\":3,\"hmin\":200,\"wmin\":200}},{\"id\":4,\"data\":{\"type\":1,\"len\":25}},{\"id\":5,\"data\":{\"type\":2,\"len\":140}},{\"id\":6,\"data\":{\"type\":3}},{\"id\":7,\"data\":{\"type\":4}},{\"id\":8,\"data\":{\"type\":6}},{\"id\":9,\"data\":{\"type\":11,\"len\":25}},{\"id\":10,\"data\":{\"type\":12,\"len\":25}},{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"],\"minduration\":0,\"maxduration\":60,\"protocols\":[2,3]}}]}}");
        json.key("ver");
        json.stringValue("1.2");
        writeApiFrameworks(json);
        json.endBlock(3, 5, "}");
    }

    @Override
    public final void loadContent(NativeAdContent content, double price, int startTimeSec) {
        // Runs only when a bid response is held. optInt yields 0 for a missing w or h, so those
        // extras can be 0. The loss URL is resolved from lurl with zero prices and the
        // auction-loss macro argument, and it is stored only when non-null. super runs last, after
        // these extras are set.
        BidResult response = bidResult;
        if (response != null) {
            JSONObject ext = response.json;
            if (ext != null) {
                content.setParameter(ext.optInt("w"), "cas_exchange_w");
                content.setParameter(ext.optInt("h"), "cas_exchange_h");
            }
            String adContent = response.getNoticeUrl("lurl", 0.0, 0.0, "${AUCTION_LOSS}");
            if (adContent != null) {
                content.setParameter(adContent, "cas_loss_url");
            }
        }
        super.loadContent(content, price, startTimeSec);
    }

    /**
     * Writes the api key with the fixed list 3, 5, 6, 7 into whichever object is currently open.
     */
    public static void writeApiFrameworks(JsonBuilder json) {
        int[] api = new int[]{3, 5, 6, 7};
        writeIntArray(json, api, "api");
    }

    /**
     * Writes name followed by the values in order. An empty input still produces an empty array,
     * because the block is always opened and closed.
     */
    private static void writeIntArray(JsonBuilder json, int[] values, String name) {
        json.key(name);
        json.beginBlock(1, "[");
        for (int value : values) {
            json.intValue(value);
        }
        json.endBlock(1, 2, "]");
    }

    /**
     * Same shape as writeIntArray but with string elements; it is used for the video mimes list.
     */
    private static void writeStringArray(JsonBuilder json, String[] values, String name) {
        json.key(name);
        json.beginBlock(1, "[");
        for (String value : values) {
            json.stringValue(value);
        }
        json.endBlock(1, 2, "]");
    }

    /**
     * Passes every argument to the base request unchanged and sets no state of its own.
     */
    public CasBiddingSource(NetworkUnitConfig unit, AdContentLoader content, String region, int priceLevel) {
        super(unit, content, region, priceLevel);
    }
}

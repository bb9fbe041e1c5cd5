/*
 * Builds an OpenRTB bid request for another network by overriding the per-section writers of
 * OpenRtbBidRequest, each appending to the shared JsonBuilder in order. Only the app id and
 * endpoint are captured at construction. The SDK version, consent string and publisher details are
 * read from MediationConfig and ServiceLocator each time a section is written. Full-screen
 * requests send both a video and a banner object. Rewarded requests are marked in the video ext
 * and again in a request-level ext written with the blocklists, and bid ids from the response are
 * returned unchanged.
 */
package com.velvovik.internal.bidding.source;

import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.OpenRtbBidRequest;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.mediation.MediationConfig;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.BidServices;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.bidding.BidResult;
import com.velvovik.mediation.core.AdRequest2;

import org.json.JSONException;

import unnamed.JsonObjectHelper;
import unnamed.ListUtils;
import unnamed.SizeWriter;
import unnamed.StringUtils;

public final class DisplayIoBidder extends OpenRtbBidRequest {

    /**
     * Copied from the adapter and sent as app.id.
     */
    public final String appId;

    public DisplayIoBidder(NetworkUnitConfig config, AdContentLoader loader, AdapterWrapper adapter) {
        // An endpoint parameter on the adapter replaces the built-in URL.
        super(config, loader, resolveEndpoint(adapter, "https://2529.display.io/ortb"), 5);
        appId = adapter.appId;
    }

    /**
     * Returns the parameter's toString when it is present, otherwise defEndpoint.
     */
    private static String resolveEndpoint(AdapterWrapper adapter, String defEndpoint) {
        Object endpoint = adapter.getParameter("endpoint");
        if (endpoint != null) {
            endpoint = endpoint.toString();
        }
        return endpoint != null ? (String) endpoint : defEndpoint;
    }

    @Override
    public final String getBidMarkup(BidResult unit, String bidId) {
        return bidId;
    }

    @Override
    public final void writeImpression(JsonBuilder buffer) throws JSONException {
        super.writeImpression(buffer);
        buffer.key("displaymanager");
        buffer.stringValue("display.io SDK");
        // The adapter is looked up with getOrNull(73, MediationConfig.networks), falling back to
        // MediationConfig.DEFAULT when that gives null. displaymanagerver is skipped if the
        // adapter reports no version.
        MediationConfig network = (MediationConfig) ListUtils.getOrNull(73, MediationConfig.registry);
        String version = (network == null ? MediationConfig.DEFAULT : network)
                .getAdapter(true).getSDKVersion();
        if (version != null) {
            buffer.key("displaymanagerver");
            buffer.stringValue(version);
        }
        buffer.key("clickbrowser");
        // clickbrowser is 0 for this network.
        buffer.intValue(0);
    }

    @Override
    public final void writeVideo(JsonBuilder buffer) {
        // Orientation picks both sizes: portrait gives video 360x640 and banner 320x480, and
        // landscape swaps each pair.
        final boolean portrait = isPortrait();
        buffer.key("instl");
        buffer.intValue(1);
        buffer.key("video");
        buffer.open(3, "{");
        int[] videoApis = {7};
        buffer.key("api");
        buffer.open(1, "[");
        buffer.intValue(videoApis[0]);
        buffer.close(1, 2, "]");
        String[] mimes = {"video/mp4"};
        buffer.key("mimes");
        buffer.open(1, "[");
        buffer.stringValue(mimes[0]);
        buffer.close(1, 2, "]");
        int[] companionTypes = {1};
        buffer.key("companiontype");
        buffer.open(1, "[");
        buffer.intValue(companionTypes[0]);
        buffer.close(1, 2, "]");
        // pos 7 and placement 5 are written as a pair, then plcmt 3.
        SizeWriter.writeIntPair(7, 5, buffer, "pos", "placement");
        buffer.key("plcmt");
        buffer.intValue(3);
        if (portrait) {
            SizeWriter.writeIntPair(360, 640, buffer, "w", "h");
        } else {
            SizeWriter.writeIntPair(640, 360, buffer, "w", "h");
        }

        // Ad type 6 is the rewarded format
        final boolean rewarded = content.format == 6;
        buffer.key("ext");
        buffer.open(3, "{");
        if (rewarded) {
            buffer.key("videotype");
            buffer.stringValue("rewarded");
            buffer.key("rewarded");
            buffer.intValue(1);
        } else {
            buffer.key("videotype");
            buffer.stringValue("interstitial");
            buffer.key("rewarded");
            buffer.intValue(0);
        }
        // The first close ends video.ext and the second ends the video object, before the banner
        // object opens at the same level.
        buffer.close(3, 5, "}");
        buffer.close(3, 5, "}");
        buffer.key("banner");
        buffer.open(3, "{");
        int[] bannerApis = {5, 6, 7};
        buffer.key("api");
        buffer.open(1, "[");
        for (int i = 0; i < 3; i++) {
            buffer.intValue(bannerApis[i]);
        }
        buffer.close(1, 2, "]");
        if (portrait) {
            SizeWriter.writeIntPair(320, 480, buffer, "w", "h");
        } else {
            SizeWriter.writeIntPair(480, 320, buffer, "w", "h");
        }
        buffer.key("pos");
        buffer.intValue(7);
        buffer.key("ext");
        buffer.open(3, "{");
        buffer.key("bannertype");
        buffer.stringValue("interstitial");
        buffer.close(3, 5, "}");
        // banner.ext bannertype is fixed to interstitial whatever the rewarded flag is.
        buffer.close(3, 5, "}");
    }

    @Override
    public final void writeBlocklists(JsonBuilder buffer) {
        super.writeBlocklists(buffer);
        // beginNested opens source and its ext key, and the next open starts source.ext. That
        // object holds omidpn and, when known, omidpv from the same adapter lookup as
        // writeImpression.
        JsonObjectHelper.beginNested(buffer, "source", 3, "{", "ext");
        buffer.open(3, "{");
        buffer.key("omidpn");
        buffer.stringValue("Displayio");
        MediationConfig network = (MediationConfig) ListUtils.getOrNull(73, MediationConfig.registry);
        String version = (network == null ? MediationConfig.DEFAULT : network)
                .getAdapter(true).getSDKVersion();
        if (version != null) {
            buffer.key("omidpv");
            buffer.stringValue(version);
        }
        buffer.close(3, 5, "}");
        // The two closes end source.ext and then source.
        buffer.close(3, 5, "}");

        // Rewarded requests add a request-level ext keyed placementType; other ad types write no
        // ext here.
        if (content.format == 6) {
            JsonObjectHelper.beginNested(buffer, "ext", 3, "{", "placementType");
            buffer.stringValue("rewarded");
            buffer.close(3, 5, "}");
        }
    }

    @Override
    public final void writeUser(JsonBuilder buffer) throws JSONException {
        super.writeUser(buffer);
        final String buyerUid = this.signalData;
        // buyeruid is left out when StringUtils.isBlank reports it blank.
        if (!StringUtils.isBlank(buyerUid)) {
            buffer.key("buyeruid");
            buffer.stringValue(buyerUid);
        }
        // The stored consent string is sent whenever it is non-null; there is no consent-required
        // check here.
        String consent = ServiceLocator.consent.tcString;
        if (consent != null) {
            buffer.key("consent");
            buffer.stringValue(consent);
        }
    }

    @Override
    public final void writeApp(JsonBuilder buffer) {
        super.writeApp(buffer);

        buffer.key("id");
        buffer.stringValue(appId);
        // The publisher object is always written and stays empty when neither id nor name is
        // known.
        buffer.key("publisher");
        buffer.open(3, "{");
        BidServices requestInfo = ServiceLocator.bidServices;
        String publisherId = requestInfo.publisherId;
        if (publisherId != null) {
            buffer.key("id");
            buffer.stringValue(publisherId);
        }
        String name = requestInfo.publisherName;
        if (name != null) {
            buffer.key("name");
            buffer.stringValue(name);
        }
        buffer.close(3, 5, "}");
    }

    @Override
    public final void writeBannerSize(AdRequest2 request, JsonBuilder buffer) {
        super.writeBannerSize(request, buffer);
        // Banner impressions add api 5, 6 and 7 after the base size fields.
        int[] apis = {5, 6, 7};
        buffer.key("api");
        buffer.open(1, "[");
        for (int i = 0; i < 3; i++) {
            buffer.intValue(apis[i]);
        }
        buffer.close(1, 2, "]");
        buffer.key("ext");
        buffer.open(3, "{");
        // A size type of 2 is reported as infeed and every other size type as banner.
        final String bannerType = request.getSizeType() == 2
                ? "infeed" : "banner";
        buffer.key("bannertype");
        buffer.stringValue(bannerType);
        buffer.close(3, 5, "}");
    }
}

/*
 * Builds an OpenRTB bid request for one ad network by extending OpenRtbBidRequest and overriding
 * its per-section writers. Each writer appends its fields to a shared JsonBuilder in streaming
 * order. The constructor resolves the endpoint, app id, signature and publisher id from the
 * adapter's parameters. The writers then read those fields together with global state from
 * ServiceLocator: privacy, consent, app info and context. Every open on the builder must be
 * matched by a close of the same kind, and each key must come before its value, so the order of
 * calls inside each writer matters. getCreativeId reads the id back from the bid JSON held in
 * bidResult.
 */
package com.velvovik.internal.bidding.source;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.OpenRtbBidRequest;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.mediation.MediationConfig;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.BidServices;
import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.AdRequest2;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonErrors;
import unnamed.JsonObjectHelper;
import unnamed.SizeWriter;

public final class ChartboostBidder extends OpenRtbBidRequest {

    /**
     * Copied from the adapter and written three times: as app.id, as app.content.id and as
     * app.ext.appid.
     */
    public final String appId;
    /**
     * Empty string when the adapter has no signature parameter; sent as app.ext.appsignature.
     */
    public final String signature;
    /**
     * Falls back to a fixed literal when the adapter has no publisherid parameter; always sent as
     * app.publisher.id.
     */
    public final String publisherId;

    public ChartboostBidder(NetworkUnitConfig config, AdContentLoader loader, AdapterWrapper adapter) {
        // The endpoint is resolved in a static helper because an argument to super() cannot use
        // instance state; an endpoint parameter, when set, replaces the built-in URL.
        super(config, loader, resolveEndpoint(adapter, "https://da.chartboost.com/auction/bidding/clearinvest"), 6);
        appId = adapter.appId;
        // A non-null parameter is converted with toString, so a non-string value still yields a
        // string; a missing one gives the empty string.
        Object signatureParam = adapter.getParameter("signature");
        if (signatureParam != null) {
            signatureParam = signatureParam.toString();
        }
        signature = signatureParam != null ? (String) signatureParam : "";
        Object publisherParam = adapter.getParameter("publisherid");
        if (publisherParam != null) {
            publisherParam = publisherParam.toString();
        }
        publisherId = publisherParam != null ? (String) publisherParam : "5730bb1a04b0165b75d2e564";
    }

    /**
     * Returns the adapter's endpoint parameter as a string, or defEndpoint when that parameter is
     * absent.
     */
    private static String resolveEndpoint(AdapterWrapper adapter, String defEndpoint) {
        Object endpoint = adapter.getParameter("endpoint");
        if (endpoint != null) {
            endpoint = endpoint.toString();
        }
        return endpoint != null ? (String) endpoint : defEndpoint;
    }

    /**
     * Writes the fields shared by every display impression object: pos set to placementType with
     * vcm 1, then fixed mimes, btype and api arrays. Callers must already have an object open; the
     * banner path passes 1 and the video and companion paths pass 7.
     */
    public static void writeImpCommon(int placementType, JsonBuilder buffer) {
        SizeWriter.writeIntPair(placementType, 1, buffer, "pos", "vcm");
        buffer.key("mimes");
        buffer.open(1, "[");
        buffer.stringValue("image/jpg");
        buffer.stringValue("image/jpeg");
        buffer.stringValue("image/gif");
        buffer.stringValue("image/png");
        buffer.stringValue("text/css");
        buffer.stringValue("text/html");
        buffer.stringValue("text/javascript");
        buffer.stringValue("application/javascript");
        buffer.close(1, 2, "]");
        int[] btype = {4};
        buffer.key("btype");
        buffer.open(1, "[");
        buffer.intValue(btype[0]);
        buffer.close(1, 2, "]");
        int[] apis = {3, 5, 6, 7};
        buffer.key("api");
        buffer.open(1, "[");
        for (int i = 0; i < 4; i++) {
            buffer.intValue(apis[i]);
        }
        buffer.close(1, 2, "]");
    }

    /**
     * Writes one complete companion object with the given id, the shared fields, a fixed battr
     * list and the screen size for the orientation. It must be called inside an open array, as
     * writeVideo does for ids 1 and 2.
     */
    public static void writeCompanionAd(String id, boolean portrait, JsonBuilder buffer) {
        buffer.open(3, "{");
        buffer.key("id");
        buffer.stringValue(id);
        writeImpCommon(7, buffer);
        buffer.key("battr");
        buffer.open(1, "[");
        buffer.intValue(1);
        buffer.intValue(2);
        buffer.intValue(6);
        buffer.intValue(7);
        buffer.close(1, 2, "]");
        writeScreenSize(portrait, buffer);
        buffer.close(3, 5, "}");
    }

    @Override
    public final void writeImpression(JsonBuilder buffer) throws JSONException {
        // The base impression fields come first. The display manager name, the SDK version
        // reported by the adapter from AdapterHelper.createNetwork(3), and clickbrowser 1 follow in
        // the same imp object.
        super.writeImpression(buffer);
        buffer.key("displaymanager");
        buffer.stringValue("Chartboost-Android-SDK");
        buffer.key("displaymanagerver");
        buffer.stringValue(AdapterHelper.createNetwork(3).getAdapter(true).getSDKVersion());
        buffer.key("clickbrowser");
        buffer.intValue(1);
    }

    @Override
    public final void writeVideo(JsonBuilder buffer) {
        // Full-screen request: instl 1, then a banner object and a video object in the same
        // impression. isRewarded drives placementtype, skip and one extra battr entry.
        buffer.key("instl");
        buffer.intValue(1);
        // Ad type 6 is the rewarded format
        final boolean isRewarded = content.format == 6;
        final boolean isPortrait = isPortrait();
        final String placementType = isRewarded ? "rewarded" : "interstitial";
        // The banner object carries the size for the current orientation plus a format array
        // listing both the landscape and the portrait size.
        buffer.key("banner");
        buffer.open(3, "{");
        writeScreenSize(isPortrait, buffer);
        buffer.key("format");
        buffer.open(1, "[");
        buffer.open(3, "{");
        writeScreenSize(false, buffer);
        buffer.close(3, 5, "}");
        buffer.open(3, "{");
        writeScreenSize(true, buffer);
        buffer.close(3, 5, "}");
        buffer.close(1, 2, "]");
        buffer.key("topframe");
        buffer.intValue(1);
        writeImpCommon(7, buffer);
        buffer.key("battr");
        buffer.open(1, "[");
        buffer.intValue(1);
        buffer.intValue(2);
        buffer.intValue(3);
        buffer.intValue(4);
        buffer.intValue(5);
        buffer.intValue(8);
        buffer.intValue(9);
        buffer.intValue(10);
        buffer.intValue(12);
        buffer.intValue(14);
        buffer.intValue(17);
        buffer.close(1, 2, "]");
        // Opens banner.ext together with its placementtype key in one call; the next value
        // completes that pair.
        JsonObjectHelper.beginNested(buffer, "ext", 3, "{", "placementtype");
        buffer.stringValue(placementType);
        buffer.key("playableonly");
        // playableonly false is written as a value, which needs an
        // open scope. Without one the method ends in JsonErrors.fail and no video object is
        // written.
        if (!buffer.scopes.isEmpty()) {
            buffer.value(false);
            // The first close ends banner.ext and the second ends the banner object, so the video
            // key lands at impression level.
            buffer.close(3, 5, "}");
            buffer.close(3, 5, "}");
            buffer.key("video");
            buffer.open(3, "{");
            String[] mimes = {"video/mp4", "video/3gpp", "video/3gpp2", "video/x-m4v"};
            buffer.key("mimes");
            buffer.open(1, "[");
            for (int i = 0; i < 4; i++) {
                buffer.stringValue(mimes[i]);
            }
            buffer.close(1, 2, "]");
            // pos 7 and placement 5 are written as a pair, followed by plcmt 3.
            SizeWriter.writeIntPair(7, 5, buffer, "pos", "placement");
            buffer.key("plcmt");
            buffer.intValue(3);
            buffer.key("skip");
            // Rewarded video is marked not skippable with skip 0, other video skippable with skip
            // 1; skipmin and skipafter are written in both cases.
            buffer.intValue(isRewarded ? 0 : 1);
            buffer.key("skipmin");
            buffer.intValue(0);
            buffer.key("skipafter");
            buffer.intValue(5);
            buffer.key("minduration");
            buffer.intValue(5);
            buffer.key("maxduration");
            buffer.intValue(61);
            buffer.key("maxbitrate");
            buffer.intValue(6000);
            buffer.key("linearity");
            buffer.intValue(1);
            buffer.key("boxingallowed");
            buffer.intValue(1);
            buffer.key("sequence");
            buffer.intValue(1);
            buffer.key("startdelay");
            buffer.intValue(1);
            buffer.key("protocols");
            buffer.open(1, "[");
            buffer.intValue(2);
            buffer.intValue(3);
            buffer.intValue(7);
            buffer.intValue(11);
            buffer.intValue(13);
            buffer.intValue(15);
            buffer.intValue(5);
            buffer.intValue(6);
            buffer.intValue(8);
            buffer.intValue(12);
            buffer.intValue(14);
            buffer.intValue(16);
            buffer.close(1, 2, "]");
            buffer.key("api");
            buffer.open(1, "[");
            buffer.intValue(7);
            buffer.close(1, 2, "]");
            buffer.key("playbackmethod");
            buffer.open(1, "[");
            buffer.intValue(1);
            buffer.close(1, 2, "]");
            buffer.key("delivery");
            buffer.open(1, "[");
            buffer.intValue(2);
            buffer.close(1, 2, "]");
            buffer.key("battr");
            buffer.open(1, "[");
            buffer.intValue(1);
            buffer.intValue(2);
            buffer.intValue(3);
            buffer.intValue(4);
            buffer.intValue(5);
            buffer.intValue(8);
            buffer.intValue(9);
            buffer.intValue(10);
            buffer.intValue(12);
            buffer.intValue(13);
            buffer.intValue(14);
            buffer.intValue(17);
            // Rewarded requests add one more value to the same blocked-attribute list.
            if (isRewarded) {
                buffer.intValue(16);
            }
            buffer.close(1, 2, "]");
            writeScreenSize(isPortrait, buffer);
            // video.ext repeats the placement type already sent in banner.ext.
            buffer.key("ext");
            buffer.open(3, "{");
            buffer.key("placementtype");
            buffer.stringValue(placementType);
            buffer.close(3, 5, "}");
            buffer.key("companiontype");
            buffer.open(1, "[");
            buffer.intValue(1);
            buffer.intValue(2);
            buffer.close(1, 2, "]");
            // Two companion objects, with ids 1 and 2, both use the main orientation.
            buffer.key("companionad");
            buffer.open(1, "[");
            writeCompanionAd("1", isPortrait, buffer);
            writeCompanionAd("2", isPortrait, buffer);
            buffer.close(1, 2, "]");
            // Closes the video object, so the builder's scope depth on return equals its depth on
            // entry.
            buffer.close(3, 5, "}");
            return;
        }
        JsonErrors.fail("Nesting problem");
    }

    @Override
    public final void writeBlocklists(JsonBuilder buffer) {
        // After the base blocklist fields, adds a source object whose omidpn names the network.
        super.writeBlocklists(buffer);
        JsonObjectHelper.beginNested(buffer, "source", 3, "{", "omidpn");
        buffer.stringValue("Chartboost");
        buffer.close(3, 5, "}");
    }

    @Override
    public final void writeUser(JsonBuilder buffer) throws JSONException {
        // buyeruid is always written from signalData, without a blank check.
        super.writeUser(buffer);
        buffer.key("buyeruid");
        buffer.stringValue(signalData);
        // The consent string is sent only while consent is required and a string is stored.
        PrivacySettings privacy = ServiceLocator.privacy;
        boolean consentRequired = privacy.isConsentRequired();
        if (consentRequired) {
            String consent = ServiceLocator.consent.tcString;
            if (consent != null) {
                buffer.key("consent");
                buffer.stringValue(consent);
            }
        }

        // user.ext is always written. Its consent flag is 1 or 0 from privacy.consent(33),
        // added only when consent is required and that value is non-null, so the object can end up
        // empty.
        buffer.key("ext");
        buffer.open(3, "{");
        if (consentRequired) {
            Boolean accept = privacy.consent(33);
            if (accept != null) {
                buffer.key("consent");
                buffer.intValue(accept ? 1 : 0);
            }
        }
        buffer.close(3, 5, "}");
    }

    @Override
    public final void writeApp(JsonBuilder buffer) {
        super.writeApp(buffer);

        // The app id is written twice: as app.id and as the id inside app.content.
        buffer.key("id");
        buffer.stringValue(appId);
        buffer.key("content");
        buffer.open(3, "{");
        buffer.key("id");
        buffer.stringValue(appId);
        // cat is omitted when categories is null; an empty array still yields an empty cat array.
        String[] category = ServiceLocator.bidServices.categories;
        if (category != null) {
            buffer.key("cat");
            buffer.open(1, "[");
            for (String item : category) {
                buffer.stringValue(item);
            }
            buffer.close(1, 2, "]");
        }
        buffer.close(3, 5, "}");
        // Opens publisher with its id key; the id is always the resolved publisherId, and the name
        // is added only when known.
        JsonObjectHelper.beginNested(buffer, "publisher", 3, "{", "id");
        buffer.stringValue(publisherId);
        BidServices requestInfo = ServiceLocator.bidServices;
        String name = requestInfo.publisherName;
        if (name != null) {
            buffer.key("name");
            buffer.stringValue(name);
        }
        buffer.close(3, 5, "}");
        // The package name is read from the application context each time the app section is
        // written.
        String pkgName = ServiceLocator.contextService.getApplication().getApplicationContext().getPackageName();
        JsonObjectHelper.beginNested(buffer, "ext", 3, "{", "appid");
        buffer.stringValue(appId);
        buffer.key("appsignature");
        buffer.stringValue(signature);
        buffer.key("package");
        buffer.stringValue(pkgName);
        buffer.key("platform");
        // platform gets one label when the installer package equals the store package literal, and
        // the other label for every other installer.
        buffer.stringValue(requestInfo.installerPackage.equals("com.amazon.venezia")
                ? "Amazon" : "Google Play");
        buffer.close(3, 5, "}");
    }

    @Override
    public final void writeBannerSize(AdRequest2 request, JsonBuilder buffer) {
        // The base size fields are written on the banner object and again inside the only entry of
        // its format array.
        super.writeBannerSize(request, buffer);
        buffer.key("format");
        buffer.open(1, "[");
        buffer.open(3, "{");
        super.writeBannerSize(request, buffer);
        buffer.close(3, 5, "}");
        buffer.close(1, 2, "]");
        buffer.key("topframe");
        buffer.intValue(1);
        // Banner impressions pass 1 as pos, unlike the 7 used on the full-screen paths.
        writeImpCommon(1, buffer);
        buffer.key("battr");
        buffer.open(1, "[");
        buffer.intValue(1);
        buffer.intValue(2);
        buffer.intValue(3);
        buffer.intValue(4);
        buffer.intValue(5);
        buffer.intValue(6);
        buffer.intValue(7);
        buffer.intValue(8);
        buffer.intValue(9);
        buffer.intValue(10);
        buffer.intValue(12);
        buffer.intValue(13);
        buffer.intValue(14);
        buffer.intValue(17);
        buffer.close(1, 2, "]");
        // banner.ext gets placementtype banner and playableonly false, using the same scope check
        // and failure path as writeVideo.
        JsonObjectHelper.beginNested(buffer, "ext", 3, "{", "placementtype");
        buffer.stringValue("banner");
        buffer.key("playableonly");
        if (!buffer.scopes.isEmpty()) {
            buffer.value(false);
            buffer.close(3, 5, "}");
            return;
        }
        JsonErrors.fail("Nesting problem");
    }

    @Override
    public final String getCreativeId() {
        // Follows jsonBid, then its ext object, then impressionid; any missing link gives null,
        // and a non-string id is converted with toString.
        JSONObject jsonBid = bidResult != null ? bidResult.json : null;
        jsonBid = jsonBid != null ? jsonBid.optJSONObject("ext") : null;
        Object impId = jsonBid != null ? jsonBid.opt("impressionid") : null;
        return impId != null ? impId.toString() : null;
    }

    @Override
    public final void setCreativeId(String value) {
    }
}

/*
 * Extends the base OpenRTB request writer by overriding its section hooks. Most hooks first let
 * the base class write its fields, then append extra keys into the same open JsonBuilder scope.
 * The additions are display-manager identity on the impression, a fixed interstitial
 * banner-plus-video description, an ext object carrying signalData and the lowercased format name,
 * a consent string on the user, and a publisher id on the app. Each hook writes into a scope the
 * caller has already opened, so it must hand the builder back at the nesting depth it found. Bid
 * markup is passed through unchanged.
 */
package com.velvovik.internal.bidding.source;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.OpenRtbBidRequest;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.bidding.BidResult;

import java.util.Locale;

import org.json.JSONException;

import unnamed.AdFormatName;
import unnamed.Objects2;
import unnamed.SizeWriter;

public final class OpenRtbBidSource extends OpenRtbBidRequest {

    public OpenRtbBidSource(NetworkUnitConfig unit, AdContentLoader loader, String endpoint, int protocolVersion) {
        super(unit, loader, endpoint, protocolVersion);
    }

    @Override
    public final void writeImpression(JsonBuilder out) throws JSONException {
        // The base impression fields come first, and the display-manager keys below are appended
        // to the same object. Both keys are skipped entirely when content.adapter is null.
        super.writeImpression(out);
        AdRequestSource source = content.adapter;
        if (source != null) {
            // Only a networkId of exactly 2 selects "dorlebex-sdk"; every other value falls to
            // "prado-sdk".
            String displayManager = source.getConfig$com_velvovik_sdk_android_release().networkId == 2
                    ? "dorlebex-sdk" : "prado-sdk";
            out.writeName("displaymanager");
            out.writeString(displayManager);
            String version = source.getSDKVersion();
            // A null SDK version drops displaymanagerver but still keeps displaymanager.
            if (version != null) {
                out.writeName("displaymanagerver");
                out.writeString(version);
            }
        }
    }

    @Override
    public final void writeVideo(JsonBuilder out) {
        // There is no super call here, so this override alone decides the content. It marks the
        // impression as interstitial, then writes both a banner object and a video object.
        out.writeName("instl");
        out.writeInt(1);

        // Orientation is read once, so the banner, video and companion sizes written below all
        // agree even if the device rotates while the body is being built.
        boolean isPortrait = OpenRtbBidRequest.isPortrait();

        out.writeName("banner");
        out.beginScope(3, "{");
        String[] type = new String[]{"image/jpg", "image/gif", "text/html"};
        out.writeName("mimes");
        out.beginScope(1, "[");
        for (int i = 0, length = type.length; i < length; i++) {
            out.writeString(type[i]);
        }
        out.endScope(1, 2, "]");
        OpenRtbBidRequest.writeScreenSize(isPortrait, out);

        out.writeName("format");
        out.beginScope(1, "[");
        // The format array holds a single object that repeats the same screen size written just
        // above it.
        out.beginScope(3, "{");
        OpenRtbBidRequest.writeScreenSize(isPortrait, out);

        out.endScope(3, 5, "}");
        out.endScope(1, 2, "]");

        out.writeName("pos");
        out.writeInt(7);

        int[] app = new int[]{5, 6, 7};
        out.writeName("api");
        out.beginScope(1, "[");
        for (int i = 0, length = app.length; i < length; i++) {
            out.writeInt(app[i]);
        }
        out.endScope(1, 2, "]");

        out.writeName("vcm");
        out.writeInt(1);

        // Closes the banner object opened before mimes; everything from here to the end belongs to
        // the video object.
        out.endScope(3, 5, "}");

        out.writeName("video");
        out.beginScope(3, "{");

        type = new String[]{"video/mp4"};
        out.writeName("mimes");
        out.beginScope(1, "[");
        for (int i = 0, length = type.length; i < length; i++) {
            out.writeString(type[i]);
        }
        out.endScope(1, 2, "]");
        OpenRtbBidRequest.writeScreenSize(isPortrait, out);

        out.writeName("minduration");
        out.writeInt(5);

        out.writeName("maxduration");
        out.writeInt(120);

        out.writeName("linearity");
        out.writeInt(1);

        out.writeName("boxingallowed");
        out.writeInt(1);

        out.writeName("sequence");
        out.writeInt(1);

        out.writeName("skip");
        out.writeInt(1);

        out.writeName("pos");
        out.writeInt(7);

        out.writeName("placement");
        out.writeInt(5);

        out.writeName("plcmt");
        out.writeInt(3);

        int[] protocols = new int[]{2, 5, 3, 6, 7, 8};
        out.writeName("protocols");
        out.beginScope(1, "[");
        for (int i = 0, length = protocols.length; i < length; i++) {
            out.writeInt(protocols[i]);
        }
        out.endScope(1, 2, "]");

        out.writeName("delivery");
        int[] delivery = new int[]{1};
        out.beginScope(1, "[");
        for (int i = 0, length = delivery.length; i < length; i++) {
            out.writeInt(delivery[i]);
        }
        out.endScope(1, 2, "]");

        out.writeName("playbackmethod");
        int[] playbackMethod = new int[]{1, 2};
        out.beginScope(1, "[");
        for (int i = 0, length = playbackMethod.length; i < length; i++) {
            out.writeInt(playbackMethod[i]);
        }
        out.endScope(1, 2, "]");

        out.writeName("api");
        int[] api = new int[]{7};
        out.beginScope(1, "[");
        for (int i = 0, length = api.length; i < length; i++) {
            out.writeInt(api[i]);
        }
        out.endScope(1, 2, "]");

        out.writeName("companiontype");
        int[] companionType = new int[]{1, 2};
        out.beginScope(1, "[");
        for (int i = 0, length = companionType.length; i < length; i++) {
            out.writeInt(companionType[i]);
        }
        out.endScope(1, 2, "]");

        out.writeName("battr");
        int[] battr = new int[]{1, 3, 5, 8, 9, 13};
        out.beginScope(1, "[");
        for (int i = 0, length = battr.length; i < length; i++) {
            out.writeInt(battr[i]);
        }
        out.endScope(1, 2, "]");

        out.writeName("companionad");
        out.beginScope(1, "[");
        // The companion array holds one object, with id "1", that reuses the same size and
        // single-entry format pair as the main banner.
        out.beginScope(3, "{");

        {
            out.writeName("id");
            out.writeString("1");

            // Writes "pos": 7 and "vcm": 1
            SizeWriter.writeIntPair(7, 1, out, "pos", "vcm");

            out.writeName("api");
            app = new int[]{5, 6, 7};
            out.beginScope(1, "[");
            for (int i = 0, length = app.length; i < length; i++) {
                out.writeInt(app[i]);
            }
            out.endScope(1, 2, "]");

            out.writeName("battr");
            battr = new int[]{1, 3, 5, 6, 8, 9};
            out.beginScope(1, "[");
            for (int i = 0, length = battr.length; i < length; i++) {
                out.writeInt(battr[i]);
            }
            out.endScope(1, 2, "]");

            OpenRtbBidRequest.writeScreenSize(isPortrait, out);
            out.writeName("format");
            out.beginScope(1, "[");
            out.beginScope(3, "{");
            OpenRtbBidRequest.writeScreenSize(isPortrait, out);
            out.endScope(3, 5, "}");
            out.endScope(1, 2, "]");
        }
        out.endScope(3, 5, "}");
        out.endScope(1, 2, "]");
        // Closes the video object. Every beginScope in this method is paired with an endScope in
        // reverse order, which returns the builder at its original depth.
        out.endScope(3, 5, "}");
    }

    @Override
    public final void writeBlocklists(JsonBuilder out) {
        // After the base blocklist keys, the ext object is added as a sibling in the same
        // enclosing scope.
        super.writeBlocklists(out);
        out.writeName("ext");
        out.beginScope(3, "{");
        {
            String type = AdFormatName.label(content.format);
            // Locale.ROOT keeps the lowercase form independent of the device language, so an "I"
            // is not turned into a dotless i on a Turkish-locale device.
            type = type.toLowerCase(Locale.ROOT);
            out.writeName("placementType");
            out.writeString(type);
            out.writeName("buyer_generated_request_data");
            out.beginScope(3, "{");
            out.writeName("data");
            // signalData is copied as a plain string value; it is neither parsed nor checked here.
            out.writeString(signalData);
            out.endScope(3, 5, "}");
        }
        out.endScope(3, 5, "}");
    }

    @Override
    public final void writeUser(JsonBuilder out) throws JSONException {
        super.writeUser(out);
        PrivacySettings privacy = ServiceLocator.privacy;
        String consent = ServiceLocator.consent.tcString;
        // With no TC string, consent falls back to a flag. Only a setting equal to Boolean.TRUE
        // gives "1"; FALSE, null or any other value gives "0".
        if (consent == null) {
            consent = Objects2.areEqual(privacy.consent(33), Boolean.TRUE) ? "1" : "0";
        }
        out.writeName("consent");
        out.writeString(consent);
    }

    @Override
    public final void writeApp(JsonBuilder out) {
        super.writeApp(out);
        out.writeName("publisher");
        out.beginScope(3, "{");
        out.writeName("id");
        // publisherId is read at the moment this section is written.
        out.writeString(ServiceLocator.bidServices.publisherId);
        out.endScope(3, 5, "}");
    }

    @Override
    public final void writeBannerSize(AdRequest2 creative, JsonBuilder out) {
        // The api and battr arrays are appended after the base size fields inside the same object.
        // This battr list is longer than the ones used in writeVideo.
        super.writeBannerSize(creative, out);

        int[] api = new int[]{5, 6, 7};
        out.writeName("api");
        out.beginScope(1, "[");
        for (int i = 0, length = api.length; i < length; i++) {
            out.writeInt(api[i]);
        }
        out.endScope(1, 2, "]");

        out.writeName("battr");
        int[] battr = new int[]{1, 2, 3, 5, 6, 8, 9, 13, 14, 17};
        out.beginScope(1, "[");
        for (int i = 0, length = battr.length; i < length; i++) {
            out.writeInt(battr[i]);
        }
        out.endScope(1, 2, "]");
    }


    @Override
    public final String getBidMarkup(BidResult response, String adm) {
        // The response is ignored and adm is returned as is.
        return adm;
    }
}

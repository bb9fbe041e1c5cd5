/*
 * Builds an OpenRTB bid request whose endpoint and ad-format value come from the caller instead of
 * adapter parameters. It overrides the base writers for the impression, video, user, app, banner
 * and native sections. Each writer appends to the shared JsonBuilder in order after the base
 * class's fields, reading display metrics, privacy and consent state, and publisher info from
 * ServiceLocator at write time. The video section's skip fields depend on both the ad type and the
 * privacy status. The native section embeds a fixed native request as an escaped JSON string.
 */
package com.velvovik.internal.bidding.source;

import android.util.DisplayMetrics;

import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.OpenRtbBidRequest;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.BidServices;
import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.AdRequest2;

import org.json.JSONException;

import unnamed.DensityUtils;
import unnamed.Objects2;
import unnamed.SdkConfig;
import unnamed.SizeWriter;

public final class CasaiBidder extends OpenRtbBidRequest {

    /**
     * Passes endpoint and adFormats straight to the base class; no adapter parameters are read.
     */
    public CasaiBidder(NetworkUnitConfig config,
                       AdContentLoader loader,
                       String endpoint,
                       int adFormats) {
        super(config, loader, endpoint, adFormats);
    }

    @Override
    public final void writeImpression(JsonBuilder buffer) throws JSONException {
        super.writeImpression(buffer);

        buffer.key("displaymanager");
        // The display manager version is a fixed literal, not read from an adapter.
        buffer.stringValue("c_casai");
        buffer.key("displaymanagerver");
        buffer.stringValue("4.7.4");
    }

    @Override
    public final void writeVideo(JsonBuilder buffer) {
        buffer.key("instl");
        buffer.intValue(1);

        buffer.key("video");
        buffer.open(3, "{");
        // Four container types; the loop bound below must match the array length.
        String[] mimes = {
                "video/mp4",
                "video/3gpp",
                "video/webm",
                "video/mkv",
        };
        buffer.key("mimes");
        buffer.open(1, "[");
        for (int i = 0; i < 4; i++) {
            buffer.stringValue(mimes[i]);
        }
        buffer.close(1, 2, "]");
        // w and h are the screen size in density-independent units, rounded with
        // DensityUtils.roundToInt. For example, 1080 px wide at density 2.625 is 411.4 before
        // rounding.
        DisplayMetrics metrics = ServiceLocator.contextService.getApplication().getResources().getDisplayMetrics();
        buffer.key("w");
        buffer.intValue(DensityUtils.roundToInt(metrics.widthPixels / metrics.density));
        buffer.key("h");
        buffer.intValue(DensityUtils.roundToInt(metrics.heightPixels / metrics.density));

        buffer.key("minduration");
        buffer.intValue(0);
        // maxduration 90 and startdelay 0 are written as a pair.
        SizeWriter.writeIntPair(90, 0, buffer, "maxduration", "startdelay");

        int[] protocols = {2, 3, 5, 6};
        buffer.key("protocols");
        buffer.open(1, "[");
        for (int i = 0; i < 4; i++) {
            buffer.intValue(protocols[i]);
        }
        buffer.close(1, 2, "]");
        int[] apis = {1, 2, 4, 3, 5, 6, 7};
        buffer.key("api");
        buffer.open(1, "[");
        for (int i = 0; i < 7; i++) {
            buffer.intValue(apis[i]);
        }
        buffer.close(1, 2, "]");

        // pos 7 with placement 5, then plcmt 3 with linearity 1.
        SizeWriter.writeIntPair(7, 5, buffer, "pos", "placement");
        SizeWriter.writeIntPair(3, 1, buffer, "plcmt", "linearity");

        // Ad type 6 is the rewarded format
        if (content.format == 6
                && ServiceLocator.privacy.consentFlag != 1) {
            buffer.key("skip");
            buffer.intValue(0);
        } else {
            SizeWriter.writeIntPair(1, 5, buffer, "skip", "skipafter");
        }

        // video.ext flags rewarded as 1 for ad type 6 and 0 otherwise; the two closes then end ext
        // and video.
        buffer.key("ext");
        buffer.open(3, "{");
        buffer.key("rewarded");
        buffer.intValue(content.format == 6
                ? 1 : 0);
        buffer.close(3, 5, "}");
        buffer.close(3, 5, "}");
    }

    @Override
    public final void writeUser(JsonBuilder buffer) throws JSONException {
        super.writeUser(buffer);

        // buyeruid is written without a blank check.
        buffer.key("buyeruid");
        buffer.stringValue(signalData);

        // user.ext is always present; consent goes inside it only while consent is required.
        buffer.key("ext");
        buffer.open(3, "{");
        PrivacySettings privacy = ServiceLocator.privacy;
        if (privacy.isConsentRequired()) {
            String consent = ServiceLocator.consent.tcString;
            // Without a stored string, consent falls back to "1" when consent(33) is TRUE, and
            // to "0" when it is FALSE or null.
            if (consent == null) {
                consent = Objects2.areEqual(privacy.consent(33), Boolean.TRUE)
                        ? "1" : "0";
            }
            buffer.key("consent");
            buffer.stringValue(consent);
        }
        buffer.close(3, 5, "}");
    }

    @Override
    public final void writeApp(JsonBuilder buffer) {
        super.writeApp(buffer);

        // publisher is always opened and can end up empty.
        buffer.key("publisher");
        buffer.open(3, "{");
        BidServices requestInfo = ServiceLocator.bidServices;
        String publisherId = requestInfo.publisherId;
        if (publisherId != null) {
            buffer.key("id");
            buffer.stringValue(publisherId);
        }
        String publisherName = requestInfo.publisherName;
        if (publisherName != null) {
            buffer.key("name");
            buffer.stringValue(publisherName);
        }
        buffer.close(3, 5, "}");
    }

    @Override
    public final void writeBannerSize(AdRequest2 request, JsonBuilder buffer) {
        super.writeBannerSize(request, buffer);
        // Banner impressions list api 3, 5 and 7 after the base size fields.
        int[] apis = {3, 5, 7};
        buffer.key("api");
        buffer.open(1, "[");
        for (int i = 0; i < 3; i++) {
            buffer.intValue(apis[i]);
        }
        buffer.close(1, 2, "]");
    }

    @Override
    public final void writeNative(AdLoadRequest request, JsonBuilder buffer) {
        // The native request is kept as a literal and written as the string value of
        // native.request, so it travels as escaped text rather than as a nested object. Its ver
        // matches the ver field written beside it.
        String nativeJson = "{\"native\":{" +
                "\"ver\":\"1.2\"," +
                "\"context\":1," +
                "\"privacy\":1," +
                "\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}]," +
                "\"assets\":[" +
                "{\"id\":1,\"title\":{\"len\":140}}," +
                "{\"id\":2,\"img\":{\"type\":1,\"hmin\":50,\"wmin\":50}}," +
                "{\"id\":3,\"img\":{\"type\":3,\"hmin\":200,\"wmin\":200}}," +
                "{\"id\":4,\"data\":{\"type\":1,\"len\":25}}," +
                "{\"id\":5,\"data\":{\"type\":2,\"len\":140}}," +
                "{\"id\":6,\"data\":{\"type\":3}}," +
                "{\"id\":7,\"data\":{\"type\":4}}," +
                "{\"id\":8,\"data\":{\"type\":6}}," +
                "{\"id\":9,\"data\":{\"type\":11,\"len\":25}}," +
                "{\"id\":10,\"data\":{\"type\":12,\"len\":25}}," +
                "{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"],\"minduration\":0,\"maxduration\":60,\"protocols\":[2,3]}}" +
                "]" +
                "}}";
        // The native object holds request, ver 1.2 and api 3, 5 and 7; the single close at the end
        // balances this open.
        buffer.key("native");
        buffer.open(3, "{");

        buffer.key("request");
        buffer.stringValue(nativeJson);
        buffer.key("ver");
        buffer.stringValue("1.2");
        int[] apis = {3, 5, 7};
        buffer.key("api");
        buffer.open(1, "[");
        for (int i = 0; i < 3; i++) {
            buffer.intValue(apis[i]);
        }
        buffer.close(1, 2, "]");
        buffer.close(3, 5, "}");
    }
}

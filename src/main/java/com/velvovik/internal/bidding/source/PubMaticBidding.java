/*
 * Builds OpenRTB bid requests for one exchange on top of OpenRtbBidRequest, overriding the base
 * writers for impression, full-screen video, banner size, native, user, app and the blocklist
 * section to add exchange-specific fields. The constructor resolves the endpoint, a profile id and
 * a publisher id once. profileId is later sent in the wrapper extension, and publisherId in
 * app.publisher. Each override that calls super first lets the base write its standard fields,
 * then appends extra keys into the same open JSON object. The bid markup returned is the signal
 * string passed in, unchanged.
 */
package com.velvovik.internal.bidding.source;

import android.os.SystemClock;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.OpenRtbBidRequest;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.internal.services.SessionTimer;
import com.velvovik.mediation.bidding.BidResult;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.AdRequest2;

import org.json.JSONException;

import unnamed.AdFormatName;

public final class PubMaticBidding extends OpenRtbBidRequest {

    /**
     * Taken from the adapter's appId at construction and written unchanged as app.publisher.id in
     * writeApp.
     */
    public final String publisherId;
    /**
     * Resolved in the constructor. A value of 0 means no source supplied one, and it is still
     * written to ext.wrapper.profileid in that case.
     */
    public final int profileId;

    public PubMaticBidding(
            NetworkUnitConfig unit,
            AdContentLoader loader,
            AdapterWrapper adapter
    ) {
        // The endpoint is computed by a static helper because super must be the first statement,
        // before any instance field can be set.
        super(unit, loader, endpoint(adapter), 5);
        String name = AdFormatName.label(loader.format);
        // The profile id is looked up in order: a format-specific key on the loader, then the
        // generic key on the loader, then the generic key on the adapter. A result of 0 counts as
        // unset and falls through. For a format label L the first key is L_profileid. For example,
        // if the loader has no L_profileid but profileid=1234, the result is 1234 and the adapter
        // is never consulted.
        int profile = loader.getIntParameter(0, name.concat("_profileid"));
        if (profile == 0) profile = loader.getIntParameter(0, "profileid");
        if (profile == 0) profile = adapter.getIntParameter(0, "profileid");
        this.profileId = profile;
        this.publisherId = adapter.appId;
    }

    // Endpoint from the adapter parameters or the default OpenWrap endpoint
    private static String endpoint(AdapterWrapper adapter) {
        // A non-null parameter of any type is turned into text with toString before use as the
        // endpoint.
        Object parameter = adapter.getParameter("endpoint");
        String endpoint;
        if (parameter != null) {
            endpoint = parameter.toString();
        } else {
            endpoint = null;
        }
        // Only a missing (null) parameter selects the built-in default endpoint.
        return endpoint == null ? "https://ow.pubmatic.com/openrtb/2.5" : endpoint;
    }

    @Override
    public final void writeImpression(JsonBuilder json) throws JSONException {
        // Base impression fields come first, and everything below is appended to the same imp
        // object.
        super.writeImpression(json);
        json.key("clickbrowser");
        json.number(1);
        json.key("displaymanager");
        json.value("PubMatic_OpenWrap_SDK");
        // The version is looked up through the adapter helper on every call to this method. It is
        // not cached.
        String mediationSdkVersion = AdapterHelper.createNetwork(28)
                .getAdapter(true)
                .getSDKVersion();
        // displaymanagerver is added only when the adapter reports a non-null version, so the key
        // is omitted rather than written as null.
        if (mediationSdkVersion != null) {
            json.key("displaymanagerver");
            json.value(mediationSdkVersion);
        }
        // The ext object is always emitted, even when it ends up empty. gpid is added only when
        // the content has a unit id.
        json.key("ext");
        json.begin(3, "{");
        final String unitId = content.unitId;
        if (unitId != null) {
            json.key("gpid");
            json.value(unitId);
        }
        int format = content.format;
        // The owsdk block with ctaoverlay is added for formats that are neither banner nor 7.
        // Format 6 also gets reward = 1 inside ext, beside owsdk. For example, format 6 with a
        // unit id yields ext {gpid, owsdk:{ctaoverlay:1}, reward:1}.
        if (!AdFormatName.isBanner(format) && format != 7) {
            json.key("owsdk");
            json.begin(3, "{");
            json.key("ctaoverlay");
            json.number(1);
            json.end(3, 5, "}");
            if (format == 6) {
                json.key("reward");
                json.number(1);
            }
        }
        json.end(3, 5, "}");
        // Only format 4 gets this fixed-size video object, written after ext closes. Unlike
        // writeVideo, it ignores screen orientation and uses placement 2 and plcmt 4.
        if (format == 4) {
            // 300x250 video
            json.key("video");
            json.begin(3, "{");
            json.key("w");
            json.number(300);
            json.key("h");
            json.number(250);
            json.key("protocols");
            json.begin(1, "[");
            json.number(2); // VAST 2.0
            json.number(3); // VAST 3.0
            json.number(5); // VAST 2.0 Wrapper
            json.number(6); // VAST 3.0 Wrapper
            json.number(7); // VAST 4.0
            json.number(8); // VAST 4.0 Wrapper
            json.number(11); // VAST 4.1
            json.number(12); // VAST 4.1 Wrapper
            json.number(13); // VAST 4.2
            json.number(14); // VAST 4.2 Wrapper
            json.end(1, 2, "]");
            json.key("mimes");
            json.begin(1, "[");
            json.value("video/3gpp");
            json.value("video/mp4");
            json.value("video/webm");
            json.end(1, 2, "]");
            json.key("linearity");
            json.number(1); // Linear
            json.key("boxingallowed");
            json.number(1);
            json.key("delivery");
            json.begin(1, "[");
            json.number(2); // Progressive
            json.end(1, 2, "]");
            json.key("companiontype");
            json.begin(1, "[");
            json.number(1);
            json.number(2);
            json.number(3);
            json.end(1, 2, "]");
            json.key("placement");
            json.number(2);
            json.key("plcmt");
            json.number(4);
            json.key("minbitrate");
            json.number(250);
            json.key("maxbitrate");
            json.number(5000);
            json.key("playbackend");
            json.number(1); // Completion or close button
            json.key("startdelay");
            json.number(0); // Pre-roll
            json.key("api");
            json.begin(1, "[");
            json.number(7);
            json.end(1, 2, "]");
            // The companion list has one entry whose format array holds a single size equal to the
            // video size, with vcm 1.
            json.key("companionad");
            json.begin(1, "[");
            json.begin(3, "{");
            json.key("format");
            json.begin(1, "[");
            json.begin(3, "{");
            json.key("w");
            json.number(300);
            json.key("h");
            json.number(250);
            json.end(3, 5, "}");
            json.end(1, 2, "]");
            json.key("vcm");
            json.number(1);
            json.end(3, 5, "}");
            json.end(1, 2, "]");
            json.end(3, 5, "}");
        }
    }

    @Override
    public final void writeVideo(JsonBuilder json) {
        // instl is written as 1 unconditionally, so every request routed through this override is
        // marked interstitial.
        json.key("instl");
        json.number(1);
        // Orientation is read once and reused for the banner format, the video size and the
        // companion size, so all three agree.
        boolean portrait = isPortrait();
        // Format 5 also offers a full-screen banner alongside the video, sized to the screen and
        // allowing MRAID and OMID APIs.
        if (content.format == 5) {
            json.key("banner");
            json.begin(3, "{");
            json.key("pos");
            json.number(7); // Full screen

            json.key("format");
            json.begin(1, "[");
            json.begin(3, "{");
            writeScreenSize(portrait, json);
            json.end(3, 5, "}");
            json.end(1, 2, "]");

            json.key("api");
            json.begin(1, "[");
            json.number(5); // MRAID-2
            json.number(6); // MRAID-3
            json.number(7); // OMID-1
            json.end(1, 2, "]");
            json.end(3, 5, "}");
        }
        // The video object is always written here, whatever the format.
        json.key("video");
        json.begin(3, "{");
        writeScreenSize(portrait, json);

        json.key("pos");
        json.number(7); // Full screen
        json.key("protocols");
        json.begin(1, "[");
        json.number(2); // VAST 2.0
        json.number(3); // VAST 3.0
        json.number(5); // VAST 2.0 Wrapper
        json.number(6); // VAST 3.0 Wrapper
        json.number(7); // VAST 4.0
        json.number(8); // VAST 4.0 Wrapper
        json.number(11); // VAST 4.1
        json.number(12); // VAST 4.1 Wrapper
        json.number(13); // VAST 4.2
        json.number(14); // VAST 4.2 Wrapper
        json.end(1, 2, "]");
        json.key("mimes");
        json.begin(1, "[");
        json.value("video/3gpp");
        json.value("video/mp4");
        json.value("video/webm");
        json.end(1, 2, "]");
        json.key("linearity");
        json.number(1); // Linear
        json.key("boxingallowed");
        json.number(1);
        json.key("delivery");
        json.begin(1, "[");
        json.number(2); // Progressive
        json.end(1, 2, "]");
        json.key("companiontype");
        json.begin(1, "[");
        json.number(1);
        json.number(2);
        json.number(3);
        json.end(1, 2, "]");
        // placement 5 and plcmt 3 differ from the fixed video written in writeImpression, which
        // uses 2 and 4.
        json.key("placement");
        json.number(5);
        json.key("plcmt");
        json.number(3);
        json.key("minbitrate");
        json.number(250);
        json.key("maxbitrate");
        json.number(5000);
        json.key("playbackend");
        json.number(1); // Completion or close button
        json.key("startdelay");
        json.number(0); // Pre-roll
        json.key("api");
        json.begin(1, "[");
        json.number(7);
        json.end(1, 2, "]");
        // The companion repeats the full-screen size and accepts only MRAID-2 and MRAID-3. Unlike
        // the banner above, it does not list OMID.
        json.key("companionad");
        json.begin(1, "[");
        json.begin(3, "{");
        json.key("pos");
        json.number(7); // Full screen
        json.key("format");
        json.begin(1, "[");
        json.begin(3, "{");
        writeScreenSize(portrait, json);
        json.end(3, 5, "}");
        json.end(1, 2, "]");
        json.key("vcm");
        json.number(1);
        json.key("api");
        json.begin(1, "[");
        json.number(5); // MRAID-2
        json.number(6); // MRAID-3
        json.end(1, 2, "]");
        json.end(3, 5, "}");
        json.end(1, 2, "]");
        json.end(3, 5, "}");
    }

    @Override
    public final void writeBlocklists(JsonBuilder json) {
        // Base blocklist fields are written first. The source and ext objects follow them in the
        // same enclosing object.
        super.writeBlocklists(json);
        json.key("source");
        json.begin(3, "{");
        json.key("ext");
        json.begin(3, "{");
        // source.ext carries omidpn. It also carries omidpv when the adapter reports a version,
        // using the same lookup as displaymanagerver.
        json.key("omidpn");
        json.value("Pubmatic");
        String mediationSdkVersion = AdapterHelper.createNetwork(28)
                .getAdapter(true)
                .getSDKVersion();
        if (mediationSdkVersion != null) {
            json.key("omidpv");
            json.value(mediationSdkVersion);
        }
        json.end(3, 5, "}");
        json.end(3, 5, "}");
        // ext.wrapper sends the constructor-resolved profileId, possibly 0, together with
        // clientconfig 1.
        json.key("ext");
        json.begin(3, "{");
        json.key("wrapper");
        json.begin(3, "{");
        json.key("profileid");
        json.number(profileId);
        json.key("clientconfig");
        json.number(1);
        json.end(3, 5, "}");
        json.end(3, 5, "}");
    }

    @Override
    public final void writeUser(JsonBuilder json) throws JSONException {
        // After the base user fields, a user ext object is always added with impdepth and
        // sessionduration. consent is added only when GDPR applies.
        super.writeUser(json);
        json.key("ext");
        json.begin(3, "{");
        json.key("impdepth");
        // impdepth is the current value of the shared impression counter in ServiceLocator, read
        // at write time.
        json.number(ServiceLocator.impressionCount);
        SessionTimer timer = ServiceLocator.sessionTimer;
        // The duration is in whole seconds: stored accumulated milliseconds plus the live segment
        // since resumedTime when that is non-zero, integer-divided by 1000. For example,
        // accumulated 60000 and resumed 5500 ms ago gives (5500 + 60000) / 1000 = 65. With no
        // timer the value stays 0.
        long sessionDuration = 0L;
        if (timer != null) {
            long accumulated = timer.accumulatedTime;
            if (timer.resumedTime != 0L) {
                sessionDuration = SystemClock.elapsedRealtime() - timer.resumedTime;
            }
            // Seconds
            sessionDuration = (sessionDuration + accumulated) / 1000L;
        }
        json.key("sessionduration");
        json.writeLong(sessionDuration);
        PrivacySettings privacy = ServiceLocator.privacy;
        // The TC string is preferred. Without one, the value is "1" only when privacy.consent(28)
        // returns exactly TRUE, so null or false both give "0".
        if (privacy.appliesGdpr()) {
            String conString = ServiceLocator.consent.tcString;
            if (conString == null) {
                conString = Boolean.TRUE.equals(privacy.consent(28)) ? "1" : "0";
            }
            json.key("consent");
            json.value(conString);
        }
        json.end(3, 5, "}");
    }

    @Override
    public final void writeApp(JsonBuilder json) {
        // app.publisher.id is appended after the base app fields.
        super.writeApp(json);
        json.key("publisher");
        json.begin(3, "{");
        json.key("id");
        json.value(publisherId);
        json.end(3, 5, "}");
    }

    @Override
    public final void writeBannerSize(
            AdRequest2 request,
            JsonBuilder json
    ) {
        // The base writer's size keys are wrapped in a one-element format array, so whatever keys
        // it writes land inside format[0] rather than directly on the banner object.
        json.key("format");
        json.begin(1, "[");
        json.begin(3, "{");
        super.writeBannerSize(request, json);
        json.end(3, 5, "}");
        json.end(1, 2, "]");
        // The banner api list allows MRAID-2, MRAID-3 and OMID-1.
        json.key("api");
        json.begin(1, "[");
        json.number(5); // MRAID-2
        json.number(6); // MRAID-3
        json.number(7); // OMID-1
        json.end(1, 2, "]");
    }

    @Override
    public final void writeNative(
            AdLoadRequest request,
            JsonBuilder json
    ) {
        // The native object carries ver and api directly. The native request document itself goes
        // under request as a JSON-encoded string, as OpenRTB native 1.2 expects.
        json.key("native");
        json.begin(3, "{");
        json.key("ver");
        json.value("1.2");
        json.key("api");
        json.begin(1, "[");
        json.number(7);
        json.end(1, 2, "]");

        // A separate builder produces the request document so its finished text can be embedded as
        // one string value rather than as nested JSON.
        JsonBuilder nativeRequest = new JsonBuilder();
        nativeRequest.begin(3, "{");
        nativeRequest.key("ver");
        nativeRequest.value("1.2");
        nativeRequest.key("assets");
        nativeRequest.begin(1, "[");

        // Asset ids 0 to 7 are unique within the request, and every asset has required 0. Ids 0 to
        // 4 ask for data fields, 5 for a title, and 6 and 7 for images.
        nativeRequest.begin(3, "{");
        nativeRequest.key("id");
        nativeRequest.number(0);
        nativeRequest.key("required");
        nativeRequest.number(0);
        nativeRequest.key("data");
        nativeRequest.begin(3, "{");
        nativeRequest.key("type");
        nativeRequest.number(12); // CTA text
        nativeRequest.end(3, 5, "}");
        nativeRequest.end(3, 5, "}");

        nativeRequest.begin(3, "{");
        nativeRequest.key("id");
        nativeRequest.number(1);
        nativeRequest.key("required");
        nativeRequest.number(0);
        nativeRequest.key("data");
        nativeRequest.begin(3, "{");
        nativeRequest.key("type");
        nativeRequest.number(1); // Sponsored
        nativeRequest.end(3, 5, "}");
        nativeRequest.end(3, 5, "}");

        nativeRequest.begin(3, "{");
        nativeRequest.key("id");
        nativeRequest.number(2);
        nativeRequest.key("required");
        nativeRequest.number(0);
        nativeRequest.key("data");
        nativeRequest.begin(3, "{");
        nativeRequest.key("type");
        nativeRequest.number(2); // Description
        nativeRequest.end(3, 5, "}");
        nativeRequest.end(3, 5, "}");

        nativeRequest.begin(3, "{");
        nativeRequest.key("id");
        nativeRequest.number(3);
        nativeRequest.key("required");
        nativeRequest.number(0);
        nativeRequest.key("data");
        nativeRequest.begin(3, "{");
        nativeRequest.key("type");
        nativeRequest.number(3); // Rating
        nativeRequest.end(3, 5, "}");
        nativeRequest.end(3, 5, "}");

        nativeRequest.begin(3, "{");
        nativeRequest.key("id");
        nativeRequest.number(4);
        nativeRequest.key("required");
        nativeRequest.number(0);
        nativeRequest.key("data");
        nativeRequest.begin(3, "{");
        nativeRequest.key("type");
        nativeRequest.number(6); // Price
        nativeRequest.end(3, 5, "}");
        nativeRequest.end(3, 5, "}");

        nativeRequest.begin(3, "{");
        nativeRequest.key("id");
        nativeRequest.number(5);
        nativeRequest.key("required");
        nativeRequest.number(0);
        nativeRequest.key("title");
        nativeRequest.begin(3, "{");
        nativeRequest.key("len");
        nativeRequest.number(25); // Title 25 symbols
        nativeRequest.end(3, 5, "}");
        nativeRequest.end(3, 5, "}");

        nativeRequest.begin(3, "{");
        nativeRequest.key("id");
        nativeRequest.number(6);
        nativeRequest.key("required");
        nativeRequest.number(0);
        nativeRequest.key("img");
        nativeRequest.begin(3, "{");
        nativeRequest.key("type");
        nativeRequest.number(1); // Icon
        nativeRequest.key("wmin");
        nativeRequest.number(50);
        nativeRequest.key("hmin");
        nativeRequest.number(50);
        nativeRequest.key("mimes");
        nativeRequest.begin(1, "[");
        nativeRequest.value("image/jpg");
        nativeRequest.value("image/jpeg");
        nativeRequest.value("image/png");
        nativeRequest.end(1, 2, "]");
        nativeRequest.end(3, 5, "}");
        nativeRequest.end(3, 5, "}");

        // The main image asks for at least 284x144 pixels, while the icon above asks for at least
        // 50x50.
        nativeRequest.begin(3, "{");
        nativeRequest.key("id");
        nativeRequest.number(7);
        nativeRequest.key("required");
        nativeRequest.number(0);
        nativeRequest.key("img");
        nativeRequest.begin(3, "{");
        nativeRequest.key("type");
        nativeRequest.number(3); // Main image
        nativeRequest.key("wmin");
        nativeRequest.number(284);
        nativeRequest.key("hmin");
        nativeRequest.number(144);
        nativeRequest.key("mimes");
        nativeRequest.begin(1, "[");
        nativeRequest.value("image/jpg");
        nativeRequest.value("image/jpeg");
        nativeRequest.value("image/png");
        nativeRequest.end(1, 2, "]");
        nativeRequest.end(3, 5, "}");
        nativeRequest.end(3, 5, "}");

        // The assets array closes before eventtrackers and privacy, which sit at the top level of
        // the request document.
        nativeRequest.end(1, 2, "]");
        nativeRequest.key("eventtrackers");
        nativeRequest.begin(1, "[");
        nativeRequest.begin(3, "{");
        nativeRequest.key("event");
        nativeRequest.number(1);
        nativeRequest.key("methods");
        nativeRequest.begin(1, "[");
        nativeRequest.number(1);
        nativeRequest.number(2);
        nativeRequest.end(1, 2, "]");
        nativeRequest.end(3, 5, "}");
        nativeRequest.end(1, 2, "]");
        nativeRequest.key("privacy");
        nativeRequest.number(1);
        nativeRequest.end(3, 5, "}");

        // The builder's buffer holds the full text once the outer object is closed. It is then
        // passed to value() as an ordinary string.
        String requestJson = nativeRequest.buffer.toString();
        json.key("request");
        json.value(requestJson);
        json.end(3, 5, "}");
    }

    @Override
    public final String getBidMarkup(
            BidResult bid,
            String signal
    ) {
        // The markup is the signal argument itself, and the bid result is not read.
        return signal;
    }
}

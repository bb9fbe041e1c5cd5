/*
 * Builds the JSON body of an OpenRTB 2.x bid request and the HTTP request that carries it.
 * buildRequestJson is final and writes the top-level envelope in a fixed order. It hands the imp,
 * app, user, regs.ext and blocklist sections to overridable writer methods, which subclasses can
 * replace or extend. Device, privacy, consent and app data are read from the static ServiceLocator
 * services at build time, so the body reflects their state at that moment. Every begin on the
 * shared JsonBuilder is paired with a matching end, keeping nesting balanced across the delegated
 * writers.
 */
package com.velvovik.internal.bidding;

import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.consent.ConsentInfo;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.BidServices;
import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.AdRequest2;

import java.util.HashSet;
import java.util.Locale;

import org.json.JSONException;

import unnamed.AdFormatName;
import unnamed.HttpRequest;
import unnamed.Objects2;
import unnamed.StringUtils;

public abstract class OpenRtbBidRequest extends BidRequestBase {

    /**
     * Minor protocol version; createRequestBuilder sends it as "2." + rtbVersion, so 5 yields the
     * header value "2.5".
     */
    public final int rtbVersion;

    public OpenRtbBidRequest(@NonNull NetworkUnitConfig config, @NonNull AdContentLoader content, @NonNull String requestId, int rtbVersion) {
        super(config, content, requestId);
        this.rtbVersion = rtbVersion;
    }

    /**
     * Compares the current pixel dimensions; a square display has width equal to height and so
     * counts as not portrait.
     */
    public static boolean isPortrait() {
        DisplayMetrics metrics = ServiceLocator.contextService.getApplication().getResources().getDisplayMetrics();
        return metrics.widthPixels < metrics.heightPixels;
    }

    /**
     * Uses a fixed size chosen by device type, not the real display: types 1 and 4 give 320x480,
     * any other type gives 768x1024. Landscape swaps the two, so type 1 in landscape writes w=480,
     * h=320. The caller must already have an object open on the builder.
     */
    public static void writeScreenSize(boolean portrait, JsonBuilder request) {
        int w;
        int h;
        int deviceType = ServiceLocator.bidServices.deviceType;
        if (deviceType == 1 || deviceType == 4) {
            w = 320;
            h = 480;
        } else {
            w = 768;
            h = 1024;
        }
        if (portrait) {
            request.name("w");
            request.intValue(w);
            request.name("h");
            request.intValue(h);
        } else {
            request.name("w");
            request.intValue(h);
            request.name("h");
            request.intValue(w);
        }
    }

    /**
     * JsonBuilder appends to its buffer as each call is made, so the order of calls here is the
     * key order in the output; the buffer's text is returned once the outer object is closed.
     */
    @Override
    @NonNull
    public final String buildRequestJson() throws JSONException {
        JsonBuilder json = new JsonBuilder();
        json.begin(3, "{");
        {
            json.name("id");
            json.stringValue(auctionId);

            // OpenRTB defines auction type 1 as first-price, and tmax as the bidder's time limit
            // in milliseconds.
            json.name("at");
            json.intValue(1);

            json.name("tmax");
            json.intValue(4000);

            json.name("cur");
            json.begin(1, "[");
            json.stringValue("USD");
            json.end(1, 2, "]");

            // The test key is only present in test mode; outside it the key is left out rather
            // than sent as 0.
            if (ServiceLocator.isTestMode()) {
                json.name("test");
                json.intValue(1);
            }

            // The imp array always holds exactly one impression, and writeImpression reuses
            // auctionId as its id.
            json.name("imp");
            json.begin(1, "[");
            {
                json.begin(3, "{");
                {
                    writeImpression(json);
                }
                json.end(3, 5, "}");
            }
            json.end(1, 2, "]");

            json.name("app");
            json.begin(3, "{");
            {
                writeApp(json);
            }
            json.end(3, 5, "}");

            json.name("user");
            json.begin(3, "{");
            {
                writeUser(json);
            }
            json.end(3, 5, "}");

            json.name("regs");
            json.begin(3, "{");
            {
                PrivacySettings privacy = ServiceLocator.privacy;
                // COPPA Compliance
                Boolean coppa = privacy.getCoppa();
                // When no COPPA value is set, the key is omitted, so "unknown" stays distinct from
                // an explicit 0.
                if (coppa != null) {
                    json.name("coppa");
                    json.intValue(coppa ? 1 : 0);
                }
                // European General Data Protection Regulation
                int gdpr = privacy.appliesGdpr() ? 1 : 0;
                // gdpr is always sent, as 0 when GDPR does not apply; the same computed value is
                // repeated inside regs.ext below.
                json.name("gdpr");
                json.intValue(gdpr);

                ConsentInfo consent = ServiceLocator.consent;
                // Global Privacy Platform Consent String
                String gpp = consent.gppString;
                if (gpp != null) {
                    json.name("gpp");
                    json.stringValue(gpp);

                    // gpp_sid is only sent alongside a GPP string and only when the section list
                    // is non-empty; an empty array is omitted.
                    int[] sids = consent.gppSectionIds;
                    if (sids != null && sids.length != 0) {
                        json.name("gpp_sid");
                        json.begin(1, "[");
                        for (int sid : sids) {
                            json.intValue(sid);
                        }
                        json.end(1, 2, "]");
                    }
                }

                // The US privacy string is only used when the regulation is exactly "ccpa";
                // otherwise ccpa stays null and both us_privacy keys, here and in ext, are
                // skipped.
                String ccpa = Objects2.areEqual(privacy.regulation, "ccpa") ?
                        privacy.getUsPrivacyString() : null;
                if (ccpa != null) {
                    json.name("us_privacy");
                    json.stringValue(ccpa);
                }

                json.name("ext");
                json.begin(3, "{");
                {
                    json.name("gdpr");
                    json.intValue(gdpr);
                    if (ccpa != null) {
                        json.name("us_privacy");
                        json.stringValue(ccpa);
                    }
                    // Runs after gdpr and us_privacy are written, so a subclass can only append
                    // further keys to the open regs.ext object.
                    writeRegsExtension(json);
                }
                json.end(3, 5, "}");
            }
            json.end(3, 5, "}");

            json.name("device");
            json.begin(3, "{");
            {
                json.name("geo");
                json.begin(3, "{");
                // The location service writes the geo fields itself; writeUser makes the same
                // call, so the geo data appears under both device and user.
                ServiceLocator.location.writeGeo(json);
                json.end(3, 5, "}");

                BidServices services = ServiceLocator.bidServices;

                json.name("ua");
                json.value(services.userAgent);
                json.name("dnt"); // 1: dnt is enabled; 0: dnt is disabled;
                json.intValue(0);
                json.name("lmt");
                // lmt is 0 only when adTrackingStatus is 3; every other status reports limited
                // tracking as 1.
                json.intValue(services.adTrackingStatus == 3 ? 0 : 1);
                json.name("js"); // whether JavaScript is supported
                json.intValue(1);

                String value = services.ip;
                if (value != null) {
                    json.name("ip");
                    json.stringValue(value);
                }
                value = services.ipv6;
                if (value != null) {
                    json.name("ipv6");
                    json.stringValue(value);
                }
                boolean allowIFA;
                PrivacySettings privacy = ServiceLocator.privacy;
                // When consentFlag is 1, the advertising id is never sent. Otherwise the character
                // charOrNull returns from tcString is classified: none gives 0, '1' gives 1,
                // anything else gives 2. The id is allowed for 1, or for 0 when GDPR does not
                // apply. For example, a null tcString with GDPR applying sends no ifa, and a flag
                // of '0' sends none whatever GDPR says.
                if (privacy.consentFlag == 1) {
                    allowIFA = false;
                } else {
                    String iab = ServiceLocator.consent.tcString;
                    Character flag = iab != null ? StringUtils.charOrNull(iab) : null;
                    // 0: no flag, 1: flag is '1', 2: any other flag
                    int lmt;
                    if (flag == null) {
                        lmt = 0;
                    } else if (flag == '1') {
                        lmt = 1;
                    } else {
                        lmt = 2;
                    }
                    allowIFA = lmt == 1 || (lmt == 0 && !privacy.appliesGdpr());
                }
                // advertisingId is only read when allowed, and ifa is left out if it is null.
                if (allowIFA && (value = services.advertisingId) != null) {
                    json.name("ifa");
                    json.stringValue(value);
                }
                json.name("devicetype");
                // This is the same raw deviceType that writeScreenSize uses to pick its fixed
                // size.
                json.intValue(services.deviceType);
                json.name("make");
                json.stringValue(Build.MANUFACTURER);
                json.name("model");
                json.stringValue(Build.MODEL);
                json.name("os");
                json.stringValue("Android");
                json.name("osv");
                json.stringValue(Build.VERSION.RELEASE);
                json.name("language");
                json.stringValue(Locale.getDefault().getLanguage());
                json.name("carrier");
                json.stringValue(services.carrier);
                value = services.mccmnc;
                if (value != null) {
                    json.name("mccmnc");
                    json.stringValue(value);
                }
                json.name("connectiontype");
                json.intValue(ServiceLocator.network.getConnectionType());
                json.name("hwv");
                json.stringValue(Build.DEVICE);

                // Unlike writeScreenSize, device w and h are the real pixel size in the current
                // orientation; pxratio is the float density and ppi the integer dpi.
                DisplayMetrics metrics = ServiceLocator.contextService.getApplication()
                        .getResources().getDisplayMetrics();

                json.name("w");
                json.intValue(metrics.widthPixels);
                json.name("h");
                json.intValue(metrics.heightPixels);
                json.name("pxratio");
                json.value(metrics.density);
                json.name("ppi");
                json.intValue(metrics.densityDpi);

                json.name("ext");
                json.begin(3, "{");
                // The app set id is sent under both ifv and appsetid; the scope is only written
                // when an id exists, and ext is still written, empty, when it does not.
                value = services.appSetId;
                if (value != null) {
                    json.name("ifv");
                    json.stringValue(value);
                    json.name("appsetid");
                    json.stringValue(value);
                    json.name("appsetidscope");
                    json.intValue(services.appSetIdScope);
                }
                json.end(3, 5, "}");
            }
            json.end(3, 5, "}");

            // The blocklists are top-level keys, written after device and before the outer object
            // closes.
            writeBlocklists(json);
        }
        json.end(3, 5, "}");
        return json.buffer.toString();
    }

    @Override
    public HttpRequest.Builder createRequestBuilder(String url) {
        HttpRequest.Builder requestBuilder = super.createRequestBuilder(url);
        requestBuilder.addHeader("X-OpenRTB-Version", "2." + rtbVersion);
        return requestBuilder;
    }

    public void writeImpression(@NonNull JsonBuilder json) throws JSONException {
        // getClass() dereferences json, so a null builder fails here with NullPointerException
        // before anything is written.
        json.getClass();
        json.name("id");
        json.stringValue(auctionId);

        // tagid is omitted when the unit has no id.
        if (content.unitId != null) {
            json.name("tagid");
            json.stringValue(content.unitId);
        }

        json.name("bidfloor");
        // The floor currency is fixed at USD, matching the single entry in the top-level cur
        // array.
        double bidFloor = getBidFloor();
        json.doubleValue(bidFloor);
        json.name("bidfloorcur");
        json.stringValue("USD");
        json.name("secure");
        json.intValue(ServiceLocator.bidServices.secure);
        json.name("exp");
        // OpenRTB measures exp in seconds, so 14400 gives four hours.
        json.intValue(14400);

        // Only format 6 is flagged as rewarded; writeVideo tests the same format to decide whether
        // skipping is allowed.
        int rewarded = content.format == 6 ? 1 : 0;
        json.name("rwdd");
        json.intValue(rewarded);

        // Banner formats write instl 0 and need content to be an AdRequest2; format 7 writes instl
        // 0 and needs an AdLoadRequest, otherwise the casts throw ClassCastException. Every other
        // format, including rewarded format 6, goes to writeVideo, which writes instl 1 itself.
        if (AdFormatName.isBanner(content.format)) {
            json.name("instl");
            json.intValue(0);
            json.name("banner");
            json.begin(3, "{");
            {
                writeBannerSize((AdRequest2) content, json);
            }
            json.end(3, 5, "}");
        } else if (content.format == 7) {
            json.name("instl");
            json.intValue(0);
            writeNative((AdLoadRequest) content, json);
        } else {
            writeVideo(json);
        }
    }

    /**
     * Writes instl itself, so callers must not write it first or the key would appear twice.
     */
    public void writeVideo(@NonNull JsonBuilder json) {
        json.name("instl");
        json.intValue(1);
        json.name("video");
        json.begin(3, "{");
        {
            String[] mimes = {"video/mp4", "video/3gpp"};
            json.name("mimes");
            json.begin(1, "[");
            for (String mime : mimes) {
                json.stringValue(mime);
            }
            json.end(1, 2, "]");

            json.name("pos");
            json.intValue(7);
            json.name("placement");
            json.intValue(5);
            json.name("plcmt");
            json.intValue(3); // dedicated full page or interstitial ad
            json.name("minduration");
            json.intValue(5);
            json.name("maxduration");
            // Accepted creatives run from 5 to 61 seconds.
            json.intValue(61);
            json.name("linearity");
            json.intValue(1); // linear/in-stream ad

            // Skipping is disabled only for rewarded content when consentFlag is not 1; a rewarded
            // request with consentFlag 1 falls through to skip=1 and skipafter=5.
            if (content.format == 6 && ServiceLocator.privacy.consentFlag != 1) {
                json.name("skip");
                json.intValue(0); // Incentivized will not allow skipping
            } else {
                json.name("skip");
                json.intValue(1); // Video is skippable
                json.name("skipafter");
                json.intValue(5); // Skip after 5 seconds video
            }
        }
        json.end(3, 5, "}");
    }

    /**
     * Empty hook, called while regs.ext is open; overrides should write only name/value pairs and
     * leave the object closed by the caller.
     */
    public void writeRegsExtension(@NonNull JsonBuilder json) {

    }

    /**
     * Each list is written only when its set is non-null, so an empty set still sends an empty
     * array. HashSet gives no fixed iteration order, so element order can differ between requests.
     */
    public void writeBlocklists(@NonNull JsonBuilder json) {
        HashSet<String> block = ServiceLocator.bidServices.blockedCategories;
        if (block != null) {
            json.name("bcat");
            json.begin(1, "[");
            for (String category : block) {
                json.stringValue(category);
            }
            json.end(1, 2, "]");
        }

        block = ServiceLocator.bidServices.blockedAdvertisers;
        if (block != null) {
            json.name("badv");
            json.begin(1, "[");
            for (String domain : block) {
                json.stringValue(domain);
            }
            json.end(1, 2, "]");
        }

        block = ServiceLocator.bidServices.blockedApps;
        if (block != null) {
            json.name("bapp");
            json.begin(1, "[");
            for (String domain : block) {
                json.stringValue(domain);
            }
            json.end(1, 2, "]");
        }
    }

    /**
     * id is only sent when ServiceLocator.userId is set, while the geo object is always written.
     */
    public void writeUser(@NonNull JsonBuilder json) throws JSONException {
        json.getClass();
        String value = ServiceLocator.userId;
        if (value != null) {
            json.name("id");
            json.stringValue(value);
        }
        json.name("geo");
        json.begin(3, "{");
        {
            ServiceLocator.location.writeGeo(json);
        }
        json.end(3, 5, "}");
    }

    /**
     * bundle is always the running app's package name, and privacypolicy is always 1; storeurl,
     * name and cat are omitted when their values are null. Categories keep their array order.
     */
    public void writeApp(@NonNull JsonBuilder json) {
        json.getClass();
        String packageName = ServiceLocator.contextService.getApplication().getApplicationContext().getPackageName();
        json.name("bundle");
        json.stringValue(packageName);

        String value = ServiceLocator.bidServices.storeUrl;
        if (value != null) {
            json.name("storeurl");
            json.stringValue(value);
        }

        json.name("privacypolicy");
        json.intValue(1);

        value = ServiceLocator.bidServices.appName;
        if (value != null) {
            json.name("name");
            json.stringValue(value);
        }
        json.name("ver");
        json.stringValue(ServiceLocator.bidServices.appVersion);
        String[] categories = ServiceLocator.bidServices.categories;
        if (categories != null) {
            json.name("cat");
            json.begin(1, "[");
            for (String category : categories) {
                json.stringValue(category);
            }
            json.end(1, 2, "]");
        }
    }

    /**
     * Size types 0, 1 and 2 map to fixed sizes; for example type 2 writes 300x250. Any other type
     * reads width and height from request.getSize().
     */
    public void writeBannerSize(@NonNull AdRequest2 request, @NonNull JsonBuilder json) {
        switch (request.getSizeType()) {
            case 0: // Standard banner
                json.name("w");
                json.intValue(320);
                json.name("h");
                json.intValue(50);
                break;

            case 1: // Leaderboard
                json.name("w");
                json.intValue(728);
                json.name("h");
                json.intValue(90);
                break;

            case 2: // MREC
                json.name("w");
                json.intValue(300);
                json.name("h");
                json.intValue(250);
                break;

            default:
                int width = request.getSize().width;
                json.name("w");
                json.intValue(width);
                int height = request.getSize().height;
                json.name("h");
                json.intValue(height);
                break;
        }
    }

    /**
     * The native request is passed as one string value, not a nested object. It describes eleven
     * assets with ids 1 to 11, and its native version matches the ver key written after it.
     */
    public void writeNative(@NonNull AdLoadRequest request, @NonNull JsonBuilder json) {
        json.name("native");
        json.begin(3, "{");
        {
            json.name("request");
            json.stringValue("{\"native\":{\"ver\":\"1.2\",\"context\":1,\"privacy\":1,\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}],\"assets\":" +
                    "[{\"id\":1,\"title\":{\"len\":140}}," +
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
                    "]}}");

            json.name("ver");
            json.stringValue("1.2");
        }
        json.end(3, 5, "}");
    }
}

/*
 * Builds and handles a bid request to an exchange that takes one flat JSON body. sendRequest
 * captures the loader's creation time. buildRequestJson gathers device, network, geo, consent and
 * SDK details from ServiceLocator and Android Build. handleBidResponse maps the exchange's numeric
 * status codes onto loader callbacks. A winning bid stores its price and request id on the loader,
 * keeps the parsed result in bidResult and sets a five-minute expiry before reporting the load.
 */
package com.velvovik.internal.bidding.source;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.util.DisplayMetrics;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.BiddingHelper;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.BidRequestBase;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.AdLoadError;
import com.velvovik.internal.consent.ConsentInfo;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.BidServices;
import com.velvovik.internal.services.GeoInfo;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.bidding.BidResult;
import com.velvovik.mediation.core.AdRequestSource;

import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import unnamed.AdLog;
import unnamed.AdError2;
import unnamed.HttpResponse;
import unnamed.SdkConfig;

public final class AdxBidSource extends BidRequestBase {

    public AdxBidSource(NetworkUnitConfig unit, AdContentLoader loader, String endpoint) {
        super(unit, loader, endpoint);
    }

    /**
     * Holds the loader's creation time, written as the timestamp field; it stays 0 until
     * sendRequest runs.
     */
    public long timestamp;

    @Override
    public final void sendRequest(String endpoint) {
        // This is assigned before delegating because buildRequestJson reads the field; a body
        // built before this point would carry 0.
        this.timestamp = content.createdAt;
        super.sendRequest(endpoint);
    }

    @Override
    public final String buildRequestJson() throws JSONException {
        JsonBuilder out = new JsonBuilder();

        out.beginScope(3, "{");
        // The application context is used so the display metrics and package name do not depend on
        // any one activity.
        Context context = ServiceLocator.contextService.getApplication().getApplicationContext();
        DisplayMetrics screen = context.getResources().getDisplayMetrics();

        BidServices services = ServiceLocator.bidServices;

        String deviceId = services.deviceId;
        // A null device id becomes an empty string, so device_id and did are always present,
        // possibly empty.
        if (deviceId == null) deviceId = "";

        out.writeName("adx_id");
        out.writeString("adexchange.example");

        out.writeName("placement_id");
        // unitId must be a decimal integer. A non-numeric id makes parseInt throw
        // NumberFormatException, which is not caught here and reaches the caller.
        out.writeInt(Integer.parseInt(content.unitId));

        double bidFloor = getBidFloor();
        out.writeName("bid_floor");
        out.writeDouble(bidFloor);

        out.writeName("sdk_token");
        out.writeString(signalData);

        out.writeName("timestamp");
        out.writeLong(timestamp);

        out.writeName("device_id");
        out.writeString(deviceId);

        String uid = services.appSetId;
        // uid takes the first non-null of appSetId, advertisingId and fallbackUid, and is omitted
        // only when all three are null. appSetId can therefore appear twice: here and again as
        // appsid at the end.
        if (uid == null) uid = services.advertisingId;
        if (uid == null) uid = ServiceLocator.fallbackUid;
        if (uid != null) {
            out.writeName("uid");
            out.writeString(uid);
        }

        int deviceType = services.deviceType;
        out.writeName("device_type");
        out.writeInt(deviceType);

        String locale = Locale.getDefault().getLanguage();
        if (locale != null) {
            out.writeName("language");
            out.writeString(locale);
        }

        String appId = context.getPackageName();
        if (appId != null) {
            out.writeName("bundle");
            out.writeString(appId);
        }

        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            out.writeName("make");
            out.writeString(manufacturer);
        }

        String model = Build.MODEL;
        if (model != null) {
            out.writeName("model");
            out.writeString(model);
        }

        String version = Build.VERSION.RELEASE;
        if (version != null) {
            out.writeName("osv");
            out.writeString(version);
        }

        // Width and height are raw pixel counts from the display metrics, not density-independent
        // units.
        int width = screen.widthPixels;
        out.writeName("width");
        out.writeInt(width);

        int height = screen.heightPixels;
        out.writeName("height");
        out.writeInt(height);

        int connectionType = ServiceLocator.network.getConnectionType();
        out.writeName("contype");
        out.writeInt(connectionType);

        String carrier = services.carrier;
        // The "--" placeholder is sent as an empty carrier string.
        if (carrier.equals("--")) carrier = "";
        out.writeName("carrier");
        out.writeString(carrier);

        String ip = services.ip;
        // The ip field prefers services.ip and falls back to services.ipv6; with both null the key
        // is left out.
        if (ip == null) ip = services.ipv6;
        if (ip != null) {
            out.writeName("ip");
            out.writeString(ip);
        }

        GeoInfo geoInfo = ServiceLocator.location;

        String country = geoInfo.country;
        if (country != null) {
            out.writeName("country");
            out.writeString(country);
        }

        String city = geoInfo.city;
        if (city != null) {
            out.writeName("city");
            out.writeString(city);
        }

        String ua = services.userAgent;
        if (ua != null) {
            out.writeName("ua");
            out.writeString(ua);
        }

        out.writeName("os");
        out.writeString("android");

        // The held location is cast to an Android Location. lat and lon are written only as a
        // pair, and both are skipped when no location is held.
        Location location = (Location) SdkConfig.locationSource.location;
        if (location != null) {
            double lat = location.getLatitude();
            out.writeName("lat");
            out.writeDouble(lat);

            double lon = location.getLongitude();
            out.writeName("lon");
            out.writeDouble(lon);
        }

        {
            // Consent is built in a separate builder, and its serialized object is then written as
            // a string value, so iabtcf arrives as JSON text rather than a nested object. For
            // example, when GDPR applies and no CMP data is held, that text contains only
            // gdprApplies set to 1.
            JsonBuilder consent = new JsonBuilder();

            consent.beginScope(3, "{");
            int gdprApplies = ServiceLocator.privacy.appliesGdpr() ? 1 : 0;
            consent.writeName("gdprApplies");
            consent.writeInt(gdprApplies);

            ConsentInfo consentInfo = ServiceLocator.consent;
            int n = consentInfo.cmpSdkId;
            // Zero counts as unset, so each CMP number is written only when it is non-zero.
            if (n != 0) {
                consent.writeName("cmpSdkID");
                consent.writeInt(n);
            }
            n = consentInfo.cmpSdkVersion;
            if (n != 0) {
                consent.writeName("cmpSdkVersion");
                consent.writeInt(n);
            }
            n = consentInfo.policyVersion;
            if (n != 0) {
                consent.writeName("policyVersion");
                consent.writeInt(n);
            }

            String iabtcf = consentInfo.tcString;
            if (iabtcf != null) {
                consent.writeName("tcString");
                consent.writeString(iabtcf);
            }

            consent.endScope(3, 5, "}");

            iabtcf = consent.buffer.toString();
            out.writeName("iabtcf");
            out.writeString(iabtcf);
        }

        out.writeName("did");
        out.writeString(deviceId);

        String brand = Build.BRAND;
        if (brand != null) {
            out.writeName("brand");
            out.writeString(brand);
        }

        String build = Build.DISPLAY;
        if (build != null) {
            out.writeName("build");
            out.writeString(build);
        }

        String appVersion = services.appVersion;
        out.writeName("appv");
        out.writeString(appVersion);

        long fit = ServiceLocator.firstInstallTime;
        out.writeName("fit");
        out.writeLong(fit);

        String timeZone = TimeZone.getDefault().getID();
        if (timeZone != null) {
            out.writeName("tz");
            out.writeString(timeZone);
        }

        {
            // Manufacturer with a capitalized first letter, followed by the model
            StringBuilder hwv = new StringBuilder();
            // Worked example: manufacturer "abc" with model "X1" gives "Abc X1". An empty
            // manufacturer adds nothing before the space, which gives " X1".
            int manufacturerLength = manufacturer.length();
            if (manufacturerLength > 0) {
                String firstLetter;
                char ch = manufacturer.charAt(0);
                if (Character.isLowerCase(ch)) {
                    firstLetter = String.valueOf(ch);
                    firstLetter = firstLetter.toUpperCase(Locale.ROOT).toString();
                    // Some characters upper-case to more than one char; for example, 'ß' becomes
                    // "SS". Only the first char stays upper-case and the rest are lowered, so "ßx"
                    // becomes "Ssx".
                    if (firstLetter.length() > 1) {
                        if (ch != '\u0149') { // U+0149 keeps its full upper-case form
                            firstLetter = new StringBuilder()
                                    .append(firstLetter.charAt(0))
                                    .append(firstLetter.substring(1).toLowerCase(Locale.ROOT))
                                    .toString();
                        }
                    } else {
                        // Single-char results use title case instead, which differs for digraphs:
                        // 'ǆ' becomes 'ǅ', not 'Ǆ'.
                        firstLetter = String.valueOf(Character.toTitleCase(ch));
                    }
                } else {
                    firstLetter = String.valueOf(ch);
                }
                hwv.append(firstLetter).append(manufacturer.substring(1));
            }

            hwv.append(' ');
            hwv.append(model);
            out.writeName("hwv");
            out.writeString(hwv.toString());
        }

        {
            AdRequestSource adapter = content.adapter;
            String sdkversion = null;
            // sdkv is omitted both when no adapter is attached and when the adapter reports a null
            // version.
            if (adapter != null) {
                sdkversion = adapter.getSDKVersion();
            }
            if (sdkversion != null) {
                out.writeName("sdkv");
                out.writeString(sdkversion);
            }
        }

        uid = services.appSetId;
        if (uid != null) {
            out.writeName("appsid");
            out.writeString(uid);
        }

        out.endScope(3, 5, "}");
        return out.buffer.toString();
    }

    @Override
    public final void handleBidResponse(HttpResponse response) {
        AdContentLoader loader = this.content;

        // Any non-200 status is handed to the base class; only a 200 reply is parsed here.
        if (response.code != 200) {
            super.handleBidResponse(response);
            return;
        }
        try {
            String json = AdapterHelper.readResponseBody(response);
            if (json == null || json.length() == 0) {
                AdLog.log(this, "Bid Response with empty json body", 2);
                loader.reportFailure(AdError2.NO_FILL);
                return;
            }

            BiddingHelper.logDebug(this, "Response", json);

            // The body must be a JSON object. An array or primitive makes the cast throw, and the
            // catch below reports that as a parse failure.
            JSONObject jsonObj = (JSONObject) new JSONTokener(json).nextValue();

            // A missing code reads as 0 and lands in the default branch, which reports AdError2
            // code 0.
            int code = jsonObj.optInt("code", 0);
            switch (code) {
                case 1006:
                    loader.reportFailure(AdError2.NO_FILL);
                    return;
                case 1002:
                case 1003:
                case 1004:
                case 1005:
                // Codes 1001 through 1005 become AdError2 code 10 with the server's msg, or with a
                // null message when msg is absent.
                case 1001: {
                    Object msg = jsonObj.opt("msg");
                    loader.reportFailure(new AdError2(10, msg != null ? msg.toString() : null));
                    return;
                }
                case 1:
                    JSONObject adResponse = jsonObj.getJSONObject("bid_result");
                    double ecpm = adResponse.optDouble("ecpm", 0.0);
                    // optString returns an empty string for a missing request_id, so the length
                    // check below also catches a missing id.
                    String requestId = Objects.requireNonNull(adResponse.optString("request_id"));
                    // bidResult is assigned before the price and id checks, so it is already set
                    // when either check fails.
                    this.bidResult = new BidResult(adResponse, "", "", "",
                            ecpm, requestId);

                    // Prices below 0.001 fail with code 9. For example, an ecpm of 0.0005 fails,
                    // as does the 0.0 read for a missing field.
                    if (ecpm < 0.001) {
                        failBid(9);
                        return;
                    }

                    if (requestId.length() == 0) {
                        failBid(7);
                        return;
                    }
                    // Example: ecpm 1.25 with request id "r1" sets costPerMille to 1.25 and
                    // bidResponse to "r1", and then the expiry becomes the current time plus
                    // 300000 ms.
                    loader.costPerMille = ecpm;
                    loader.bidResponse = requestId;

                    // Bid expires in 5 minutes
                    this.expireTime = System.currentTimeMillis() + 300000L;

                    // Loaded is reported only after price, id and expiry are stored, so all three
                    // are in place when the loader handles it.
                    loader.handleLoaded(this, null);
                    return;
                default: {
                    Object msg = jsonObj.opt("msg");
                    loader.reportFailure(new AdError2(0, msg != null ? msg.toString() : null));
                    return;
                }
            }
        } catch (Throwable e) {
            // Any throwable is reported to the loader instead of propagating, including a missing
            // bid_result object or a failed cast.
            loader.reportFailure(new AdLoadError("Parse bid response failed", e));
        }
    }
}

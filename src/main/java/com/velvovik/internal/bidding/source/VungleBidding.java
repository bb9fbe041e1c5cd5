/*
 * Builds OpenRTB requests for a bidder that takes a bid token in imp.ext, an app id from the
 * adapter, and an optional account id as publisher. The constructor resolves the endpoint from an
 * explicit endpoint parameter, or from an endpoint id appended to a fixed base path. It also
 * records a mediation version parameter on the loader. Consent appears twice in user: the TC
 * string at the top level and a "1"/"0" flag in user.ext.
 */
package com.velvovik.internal.bidding.source;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.OpenRtbBidRequest;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.AdLoadRequest;

import org.json.JSONException;

import unnamed.AdFormatName;

public final class VungleBidding extends OpenRtbBidRequest {

    public final String adSourceId;
    public final String accountId;

    public VungleBidding(
            NetworkUnitConfig unit,
            AdContentLoader loader,
            AdapterWrapper adapter
    ) {
        super(unit, loader, endpoint(adapter), 5);
        adSourceId = adapter.appId;
        // accountId is set to an empty string when the parameter is missing, so writeApp can test
        // its length without a null check.
        String account = parameterString(adapter, "AccountID");
        accountId = account == null ? "" : account;
        // Stores a fixed value under cas_mediation_ver on the loader during construction, before
        // any request is written.
        loader.setParameter("16.0.0", "cas_mediation_ver");
    }

    private static String parameterString(AdapterWrapper adapter, String key) {
        Object parameter = adapter.getParameter(key);
        if (parameter != null) {
            return parameter.toString();
        }
        return null;
    }

    // Endpoint from the adapter parameters or built from the endpoint id
    private static String endpoint(AdapterWrapper adapter) {
        // An explicit endpoint parameter wins. Otherwise the endpoint id, or a fixed suffix when
        // that is missing too, is appended to the base path.
        String endpoint = parameterString(adapter, "endpoint");
        if (endpoint == null) {
            String endpointId = parameterString(adapter, "EndPointID");
            endpoint = "https://rtb.ads.vungle.com/bid/t/"
                    .concat(endpointId == null ? "YOUR_ENDPOINT_ID" : endpointId);
        }
        return endpoint;
    }

    @Override
    public final void writeImpression(JsonBuilder json) throws JSONException {
        // displaymanager and displaymanagerver follow the base impression fields. The version is
        // fetched from the adapter helper on each call.
        super.writeImpression(json);
        json.key("displaymanager");
        json.value("Vungle");
        json.key("displaymanagerver");
        json.value(
                AdapterHelper.createNetwork(1)
                        .getAdapter(true)
                        .getSDKVersion()
                );
        json.key("ext");
        json.begin(3, "{");
        json.key("vungle");
        json.begin(3, "{");
        json.key("bid_token");
        // signalData is the bid token held by the base request.
        json.value(signalData);
        json.end(3, 5, "}");
        json.end(3, 5, "}");
        // Banner impressions also get an empty video object.
        if (AdFormatName.isBanner(content.format)) {
            json.key("video");
            json.begin(3, "{");
            json.end(3, 5, "}");
        }
    }

    @Override
    public final void writeUser(JsonBuilder json) throws JSONException {
        super.writeUser(json);
        PrivacySettings privacy = ServiceLocator.privacy;
        // isEEA is computed once and governs both the top-level consent string and the flag in
        // user.ext.
        boolean isEEA = privacy.appliesGdpr();
        if (isEEA) {
            String uspString = ServiceLocator.consent.tcString;
            if (uspString != null) {
                json.key("consent");
                json.value(uspString);
            }
        }
        // user.ext is always written. It carries consent as the string "1" or "0" only when GDPR
        // applies and consent(33) is non-null.
        json.key("ext");
        json.begin(3, "{");
        if (isEEA) {
            Boolean euConsent = privacy.consent(33);
            if (euConsent != null) {
                json.key("consent");
                json.value(euConsent ? "1" : "0");
            }
        }
        json.end(3, 5, "}");
    }

    @Override
    public final void writeApp(JsonBuilder json) {
        // app.id is written from adSourceId after the base app fields.
        super.writeApp(json);
        json.key("id");
        json.value(adSourceId);
        // publisher is added only for a non-empty account id. It includes the shared publisher
        // name when BidServices has one.
        if (accountId.length() > 0) {
            json.key("publisher");
            json.begin(3, "{");
            json.key("id");
            json.value(accountId);
            String name = ServiceLocator.bidServices.publisherName;
            if (name != null) {
                json.key("name");
                json.value(name);
            }
            json.end(3, 5, "}");
        }
    }

    @Override
    public final void writeNative(
            AdLoadRequest request,
            JsonBuilder json
    ) {
        json.key("native");
        json.begin(3, "{");
        json.key("request");
        // The native request is a fixed JSON string with eleven assets, ids 1 to 11: a title, two
        // images, several data fields and a video. It is embedded as a string value, and ver, api
        // and battr are written beside it.
        json.value("{\"native\":{\"ver\":\"1.2\",\"context\":1,\"privacy\":1,\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}],\"assets\":[{\"id\":1,\"title\":{\"len\":140}},{\"id\":2,\"img\":{\"type\":1,\"hmin\":50,\"wmin\":50}},{\"id\":3,\"img\":{\"type\":3,\"hmin\":200,\"wmin\":200}},{\"id\":4,\"data\":{\"type\":1,\"len\":25}},{\"id\":5,\"data\":{\"type\":2,\"len\":140}},{\"id\":6,\"data\":{\"type\":3}},{\"id\":7,\"data\":{\"type\":4}},{\"id\":8,\"data\":{\"type\":6}},{\"id\":9,\"data\":{\"type\":11,\"len\":25}},{\"id\":10,\"data\":{\"type\":12,\"len\":25}},{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"],\"minduration\":0,\"maxduration\":60,\"protocols\":[2,3]}}]}}");
        json.key("ver");
        json.value("1.2");
        json.key("api");
        json.begin(1, "[");
        json.number(5);
        json.end(1, 2, "]");
        json.key("battr");
        json.begin(1, "[");
        json.number(5);
        json.end(1, 2, "]");
        json.end(3, 5, "}");
    }
}

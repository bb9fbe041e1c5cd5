/*
 * Builds OpenRTB requests for a bidder whose endpoint and auction value are passed in by the
 * caller. Each impression gets an ad_type label, user.data gets a signal segment, and consent
 * fields go in the regs extension. The bid's markup is read back from ext.signaldata in the bid
 * JSON.
 */
package com.velvovik.internal.bidding.source;

import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.OpenRtbBidRequest;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.BidServices;
import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.bidding.BidResult;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.AdRequest2;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdFormatName;

public final class SignalBidding extends OpenRtbBidRequest {

    public SignalBidding(
            NetworkUnitConfig unit,
            AdContentLoader loader,
            String endpoint,
            int auction
    ) {
        super(unit, loader, endpoint, auction);
    }

    @Override
    public final void writeImpression(JsonBuilder json) throws JSONException {
        super.writeImpression(json);
        // type stays empty when the format is not a banner and its index is not 1 to 4. ad_type is
        // still written as that empty string.
        String type = "";
        if (AdFormatName.isBanner(content.format)) {
            type = "banner";
        } else {
            switch (AdFormatName.getIndex(content.format)) {
                case 1:
                    type = "interstitial";
                    break;

                case 2:
                    type = "rewarded";
                    break;

                case 3:
                    type = "appopenad";
                    break;

                case 4:
                    type = "native";
                    break;
            }
        }
        json.key("ext");
        json.begin(3, "{");
        json.key("ad_type");
        json.value(type);
        json.end(3, 5, "}");
    }

    @Override
    public final void writeVideo(JsonBuilder json) {
        json.key("instl");
        // instl is 1 only for format 5 and 0 for every other format. No video object is written.
        json.number(content.format == 5 ? 1 : 0);
    }

    @Override
    public final void writeRegsExtension(JsonBuilder json) {
        PrivacySettings privacy = ServiceLocator.privacy;
        // The numeric consent flag is added only when GDPR applies and consent(33) returns a
        // value. The TC string below is added whenever one exists, whether or not GDPR applies.
        boolean isEEA = privacy.appliesGdpr();
        if (isEEA) {
            Boolean euConsent = privacy.consent(33);
            if (euConsent != null) {
                json.key("consent");
                json.number(euConsent ? 1 : 0);
            }
        }
        String uspString = ServiceLocator.consent.tcString;
        if (uspString != null) {
            json.key("tcf_consent_string");
            json.value(uspString);
        }
    }

    @Override
    public final void writeUser(JsonBuilder json) throws JSONException {
        super.writeUser(json);
        // user.data holds one entry with one segment, whose signal field carries signalData from
        // the base request.
        json.key("data");
        json.begin(1, "[");
        json.begin(3, "{");
        json.key("segment");
        json.begin(1, "[");
        json.begin(3, "{");
        json.key("signal");
        json.value(signalData);
        json.end(3, 5, "}");
        json.end(1, 2, "]");
        json.end(3, 5, "}");
        json.end(1, 2, "]");
    }

    @Override
    public final void writeApp(JsonBuilder json) {
        super.writeApp(json);
        // The publisher object is always written, even with neither id nor name. Each field is
        // added only when BidServices has a value for it.
        json.key("publisher");
        json.begin(3, "{");
        BidServices service = ServiceLocator.bidServices;
        if (service.publisherId != null) {
            json.key("id");
            json.value(service.publisherId);
        }
        if (service.publisherName != null) {
            json.key("name");
            json.value(service.publisherName);
        }
        json.end(3, 5, "}");
    }

    @Override
    public final void writeBannerSize(
            AdRequest2 request,
            JsonBuilder json
    ) {
        // Width and height are written flat from the request size, without a format array.
        json.key("w");
        json.number(request.getSize().width);
        json.key("h");
        json.number(request.getSize().height);
    }

    @Override
    public final void writeNative(
            AdLoadRequest request,
            JsonBuilder json
    ) {
    }

    @Override
    public final boolean isRemoteBidder() {
        return false;
    }

    @Override
    public final String getNonEmptyMarkup(BidResult bid) {
        // Markup comes from ext.signaldata in the bid JSON, converted with toString. A missing
        // json, ext or field gives null.
        if (bid.json != null) {
            JSONObject ext = bid.json.optJSONObject("ext");
            if (ext != null) {
                Object value = ext.opt("signaldata");
                if (value != null) return value.toString();
            }
        }
        return null;
    }
}

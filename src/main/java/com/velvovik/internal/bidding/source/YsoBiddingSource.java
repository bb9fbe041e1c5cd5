/*
 * Builds the bid request for the YSO_BIDDING source on top of the base OpenRTB writer. It tags the
 * impression with a display manager, writes regs consent fields, places the bidder signal inside a
 * user data segment, and adds publisher details with installed SDK and adapter versions under app.
 * onSignalsCollected must run before writeUser, because it stamps signalCollectionTime, which writeUser
 * emits next to the signal. writeSdkVersion turns each version string into an object of numbers.
 */
package com.velvovik.internal.bidding.source;

import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.OpenRtbBidRequest;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.BidServices;
import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.core.AdRequestSource;

import java.util.List;

import org.json.JSONException;

import unnamed.JsonObjectHelper;
import unnamed.StringUtils;

public final class YsoBiddingSource extends OpenRtbBidRequest {

    /**
     * Content loader elapsed time in milliseconds, cast to int and captured when the signal arrives;
     * it stays 0 until onSignalsCollected is called.
     */
    public int signalCollectionTime;

    @Override
    public final void onSignalsCollected(String signal) {
        // The time is taken before delegating, so it marks when the signal was handed in.
        signalCollectionTime = (int) content.getElapsedMillis();
        super.onSignalsCollected(signal);
    }

    @Override
    public final boolean isRemoteBidder() {
        return false;
    }

    @Override
    public final void writeImpression(JsonBuilder json) throws JSONException {
        super.writeImpression(json);
        json.key("displaymanager");
        json.stringValue("cas_ai_mediation");
        json.key("displaymanagerver");
        json.stringValue("4.7.4");
    }

    @Override
    public final void writeRegsExtension(JsonBuilder json) {
        // This override does not call super, so the regs extension holds only the two fields
        // below. Consent is written as 1 or 0 only when consent applies and setting 33 is set,
        // while the TC string is written whenever it exists.
        PrivacySettings privacy = ServiceLocator.privacy;
        boolean allowConsent = privacy.isConsentRequired();
        if (allowConsent) {
            Boolean consent = privacy.consent(33);
            if (consent != null) {
                json.key("consent");
                json.intValue(consent ? 1 : 0);
            }
        }
        String tcf = ServiceLocator.consent.tcString;
        if (tcf != null) {
            json.key("tcf_consent_string");
            json.stringValue(tcf);
        }
    }

    @Override
    public final void writeUser(JsonBuilder json) throws JSONException {
        super.writeUser(json);
        // user.data is a one-element array whose single segment carries the signal; is_cached and
        // the collection time are written as strings, not as a boolean and a number.
        json.key("data");
        json.beginBlock(1, "[");
        json.beginBlock(3, "{");
        json.key("id");
        json.stringValue("1");
        json.key("name");
        json.stringValue("Publisher Passed");
        json.key("segment");
        json.beginBlock(1, "[");
        json.beginBlock(3, "{");
        json.key("is_cached");
        json.stringValue("false");
        json.key("signal");
        json.stringValue(signalData);
        json.key("signal_collection_time_ms");
        json.stringValue(String.valueOf(signalCollectionTime));
        json.endBlock(3, 5, "}");
        json.endBlock(1, 2, "]");
        json.endBlock(3, 5, "}");
        json.endBlock(1, 2, "]");
    }

    @Override
    public final void writeApp(JsonBuilder json) {
        super.writeApp(json);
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
        // Opens app.publisher.ext and keys installed_sdk, so the next block is its value; the
        // three endBlock calls below close installed_sdk, ext and publisher in that order.
        JsonObjectHelper.writeNamedBlock(json, "ext", 3, "{", "installed_sdk");
        json.beginBlock(3, "{");
        json.key("id");
        json.stringValue("YSO_BIDDING");

        // Both versions come from the helper returned for 25 and created with true, and each is
        // written as an object through writeSdkVersion.
        AdRequestSource helper = AdapterHelper.createNetwork(25).getAdapter(true);
        json.key("sdk_version");
        writeSdkVersion(json, helper.getSDKVersion());

        json.key("adapter_version");
        writeSdkVersion(json, helper.getAdapterVersion());

        json.endBlock(3, 5, "}");
        json.endBlock(3, 5, "}");
        json.endBlock(3, 5, "}");
    }

    // Writes a dotted version string as an object of major, minor and micro numbers; missing or invalid parts become 0.
    public static void writeSdkVersion(JsonBuilder out, String version) {
        out.beginBlock(3, "{");
        List<String> majorMinorMicro = StringUtils.split(version, new char[]{'.'});
        String[] names = new String[]{"major", "minor", "micro"};
        // k always equals i, so split part i feeds field i. "12.3" gives major 12, minor 3 and
        // micro 0, because get(2) throws and the catch keeps 0. "1.2.3-beta" gives micro 0 because
        // parsing fails, and parts after the third are ignored.
        for (int i = 0, k = 0; i < names.length; i++, k++) {
            out.key(names[i]);
            int value = 0;
            try {
                value = Integer.parseInt(majorMinorMicro.get(k));
            } catch (Throwable ignored) {
            }
            out.intValue(value);
        }
        out.endBlock(3, 5, "}");
    }

    public YsoBiddingSource(NetworkUnitConfig unit, AdContentLoader content, String region, int priceLevel) {
        super(unit, content, region, priceLevel);
    }
}

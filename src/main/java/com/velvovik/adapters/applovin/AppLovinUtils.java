/*
 * Translates AppLovin MAX data into this mediation layer's terms through stateless static helpers:
 * per-format extra-key lists read from a MediationRequest, a numeric network id for a loaded
 * MaxAd, and an AdError2 for a MaxError. getNetworkId looks for an adapter name first on the cast
 * ad and then in the loaded waterfall response. It then drops the package and the
 * "MediationAdapter" suffix before the switch lookup. toAdError maps known MAX error codes to
 * shared AdError2 constants or to new errors built from a code and a message.
 */
package com.velvovik.adapters.applovin;

import android.util.Log;

import com.applovin.impl.c3;
import com.applovin.impl.o3;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.velvovik.internal.mediation.MediationConfig;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.MediationRequest;

import java.util.Iterator;
import java.util.List;

import unnamed.AdFormatName;
import unnamed.AdError2;
import unnamed.Strings;
import unnamed.StringUtils;

public abstract class AppLovinUtils {

    /**
     * Reads the extra named by the format label plus "_extra_keys_true" and splits it on ';', so
     * "a;b" gives the keys a and b; returns null when the request has no such extra, so callers
     * must check for null.
     */
    public static final List getTrueExtraKeys(MediationRequest request) {
        String value = request.getExtra(AdFormatName.label(request.getFormat()).concat("_extra_keys_true"));
        return value != null ? StringUtils.split(value, new char[]{';'}) : null;
    }

    /**
     * Same as getTrueExtraKeys but for the "_extra_keys_false" extra; the native listener sets
     * each of these keys to "false" on its loader.
     */
    public static final List getFalseExtraKeys(MediationRequest request) {
        String value = request.getExtra(AdFormatName.label(request.getFormat()).concat("_extra_keys_false"));
        return value != null ? StringUtils.split(value, new char[]{';'}) : null;
    }

    /**
     * Lookup order: first the adapter name taken from the internal ad, kept only if it ends with
     * "MediationAdapter". Then the adapter class of the first AD_LOADED waterfall response.
     * Otherwise 5.
     */
    public static final int getNetworkId(MaxAd ad) {
        String network = null;
        // Only c3 instances are asked through b(); any other MaxAd skips straight to the waterfall
        // search below.
        o3 internalAd = (ad instanceof c3 ? (c3) ad : null);
        if (internalAd != null) {
            // Any Throwable from b() is swallowed so the waterfall fallback still runs; a returned
            // name without the "MediationAdapter" suffix is discarded the same way.
            try {
                network = internalAd.b();
                if (network != null && !network.endsWith("MediationAdapter")) {
                    network = null;
                }
            } catch (Throwable ignored) {
            }
            if (network == null && ServiceLocator.isDebugMode()) {
                Log.e("CAS.AI_C", "Failed to get adapter class name");
            }
        }
        if (network == null) {
            MaxAdWaterfallInfo waterfallInfo = ad.getWaterfall();
            List<MaxNetworkResponseInfo> responses;
            MaxNetworkResponseInfo networkResponse = null;
            if (waterfallInfo != null && (responses = waterfallInfo.getNetworkResponses()) != null) {
                // First response that actually loaded the ad
                Iterator<MaxNetworkResponseInfo> it = responses.iterator();
                // A waterfall whose responses include none in AD_LOADED falls back to 5.
                do {
                    if (!it.hasNext()) {
                        networkResponse = null;
                        break;
                    }
                    networkResponse = it.next();
                } while (networkResponse.getAdLoadState() != MaxNetworkResponseInfo.AdLoadState.AD_LOADED);
            }
            // A loaded response without mediated-network info leaves network null, which also ends
            // in the fallback below.
            if (networkResponse != null) {
                MaxMediatedNetworkInfo mediated = networkResponse.getMediatedNetwork();
                network = mediated != null ? mediated.getAdapterClassName() : null;
            }
            if (network == null) {
                if (ServiceLocator.isDebugMode()) {
                    Log.w("CAS.AI_C", "(D) Not found adapter for loaded ad: " + ad.getNetworkName());
                }
                // 5 is the same id the switch assigns to "AppLovin".
                return 5;
            }
        }
        // Worked example: "com.applovin.mediation.adapters.InMobiMediationAdapter" keeps
        // "InMobiMediationAdapter" after the last dot, loses the 16-character suffix to become
        // "InMobi", and maps to 10. A name with no dot is kept whole, since lastIndexOf returns
        // -1.
        network = network.substring(network.lastIndexOf('.') + 1);
        if (network.endsWith("MediationAdapter")) {
            network = network.substring(0, network.length() - 16);
        }
        if (ServiceLocator.isDebugMode()) {
            Log.d("CAS.AI_C", "(D) Found network: ".concat(network));
        }
        int networkId;
        // Some networks match under two names, e.g. "Pangle" and "ByteDance" both give 24;
        // matching is exact and case-sensitive, as with any String switch.
        switch (network) {
            case "HyprMX":
                networkId = 16;
                break;
            case "InMobi":
                networkId = 10;
                break;
            case "Moloco":
                networkId = 76;
                break;
            case "ALYsoNetwork":
            case "YsoNetwork":
                networkId = 25;
                break;
            case "MDBigoAds":
            case "BigoAds":
                networkId = 19;
                break;
            case "Pangle":
            case "ByteDance":
                networkId = 24;
                break;
            case "Smaato":
                networkId = 18;
                break;
            case "Vungle":
                networkId = 1;
                break;
            case "Yandex":
                networkId = 15;
                break;
            case "Mintegral":
                networkId = 23;
                break;
            case "MyTarget":
                networkId = 12;
                break;
            case "Chartboost":
                networkId = 3;
                break;
            case "UnityAds":
                networkId = 4;
                break;
            case "Ogury":
            case "OguryPresage":
                networkId = 20;
                break;
            case "Verve":
                networkId = 29;
                break;
            case "IronSource":
                networkId = 14;
                break;
            case "Facebook":
                networkId = 9;
                break;
            case "AppLovin":
                networkId = 5;
                break;
            case "PubMatic":
                networkId = 33;
                break;
            case "StartApp":
                networkId = 7;
                break;
            case "Inneractive":
                networkId = 11;
                break;
            case "GoogleAdManager":
                networkId = 30;
                break;
            case "Google":
                networkId = 0;
                break;
            default:
                // Unlisted names fall back to the configured network of that name; with no match
                // the id is 32 and a warning is logged, and a configuration whose id is 32 logs
                // the same warning.
                MediationConfig config = AdapterHelper.findNetworkByName(network);
                networkId = config != null ? config.id : 32;
                if (networkId == 32) {
                    Log.w("CAS.AI_C", "Loaded custom network: ".concat(network));
                }
                break;
        }
        return networkId;
    }

    /**
     * The error code alone picks the branch; each branch returns a shared AdError2 constant or a
     * new AdError2 built from a numeric code and a message.
     */
    public static final AdError2 toAdError(MaxError error) {
        switch (error.getCode()) {
            case -5001:
                // -5001 counts as no fill only when the message contains "MAX"; otherwise its
                // message is passed on under code 0.
                if (Strings.contains(error.getMessage(), "MAX", false)) {
                    return AdError2.NO_FILL;
                }
                return new AdError2(0, error.getMessage());
            case 204:
                return AdError2.NO_FILL;
            case -1001:
                return AdError2.TIMEOUT;
            case -1000:
                return AdError2.NO_CONNECTION;
            // Code 10 here is the same code -1 uses when its message contains "Disabled ad
            // format".
            case -5603:
                return new AdError2(10, "Ad Unit ID is invalid or disabled");
            case -5602:
                return new AdError2(1, error.getMessage());
            case -5214:
                return AdError2.AUTH_ERROR;
            case -5213:
            case -5205:
                return AdError2.INVALID_REQUEST;
            case -23:
                return new AdError2(12, null);
            case -24:
                return AdError2.INVALID_REQUEST;
            case -1009:
                return AdError2.NO_CONNECTION;
            // For -1 and every unlisted code, the mediated network's message is preferred and the
            // MAX message is used only when that one is empty.
            case -1:
                return new AdError2(Strings.contains(error.getMessage(), "Disabled ad format", false) ? 10 : 0,
                        error.getMediatedNetworkErrorMessage().length() == 0 ? error.getMessage() :
                                error.getMediatedNetworkErrorMessage());
            default:
                return new AdError2(0, error.getMediatedNetworkErrorMessage().length() == 0 ?
                        error.getMessage() : error.getMediatedNetworkErrorMessage());
        }
    }
}

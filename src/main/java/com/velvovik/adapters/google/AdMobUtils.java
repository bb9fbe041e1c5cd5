/*
 * Connects this mediation layer to the Google Mobile Ads SDK. buildAdRequest turns a
 * MediationRequest into an AdRequest: it puts pass-through extras, banner size and privacy flags
 * into a network extras bundle, and for Core networks with a holder it registers a
 * BridgeAdListener under a new request id. mapLoadError folds SDK load errors into AdError2
 * values. applyRevenue copies revenue onto an ad and then reports its impression. reportImpression
 * decides whether that report happens at once or only after AdapterUtils.impressionDelay, through
 * an ImpressionRunnable.
 */
package com.velvovik.adapters.google;

import android.os.Bundle;

import com.velvovik.adapters.google.core.AdapterUtils;
import com.velvovik.adapters.google.core.BridgeAdListener;
import com.velvovik.adapters.google.core.BridgeHolder;
import com.velvovik.adapters.google.core.BridgeParcelable;
import com.velvovik.adapters.google.core.CASBridge;
import com.velvovik.adapters.google.wrapper.AdapterBridge;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.sdk.base.AdsThreads;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;

import unnamed.AdError2;
import unnamed.AdFormatName;
import unnamed.AdLog;
import unnamed.BannerSize;
import unnamed.Objects2;
import unnamed.Strings;

/**
 * Holds only static members, so no state is kept between calls except the shared counter and
 * pending map in AdapterUtils.
 */
public abstract class AdMobUtils {

    /**
     * QUERY_INFO_TYPE_KEY and PLACEMENT_ID_KEY are read from the mediation request and copied
     * under the same name into the extras bundle, while REQUEST_AGENT_KEY is passed to the
     * builder's request agent instead.
     */
    private final static String QUERY_INFO_TYPE_KEY = "query_info_type";
    private final static String REQUEST_AGENT_KEY = "gad_request_agent";
    private final static String PLACEMENT_ID_KEY = "placement_req_id";
    /**
     * Adaptive and inline banners use separate key pairs, and a size gets at most one pair because
     * the adaptive check is made first.
     */
    private final static String PARAMETER_BANNER_AD_WIDTH =
            "adaptive_banner_w";
    private final static String PARAMETER_BANNER_AD_HEIGHT =
            "adaptive_banner_h";
    private final static String PARAMETER_INLINED_BANNER_AD_WIDTH =
            "inlined_adaptive_banner_w";
    private final static String PARAMETER_INLINED_BANNER_AD_HEIGHT =
            "inlined_adaptive_banner_h";
    /**
     * npa is written as the string "1" and rdp as the int 1.
     */
    private final static String PARAMETER_NPA = "npa";
    private final static String PARAMETER_RDP = "rdp";

    /**
     * bridgeHolder may be null. When it is set and the network name contains "Core", a bridge is
     * created and handed to the holder before the request is built, so the holder's bridge should
     * be read only after this returns.
     */
    public static AdRequest buildAdRequest(MediationRequest request,
                                           BridgeHolder bridgeHolder) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // The 6 is only a starting capacity; the bundle grows if more keys are added.
        Bundle extras = new Bundle(6);
        String bidResponse = request.getBidResponse();

        // This block runs when there is no holder or when a bid response exists. Example: holder
        // set and bidResponse null skips it; holder set and bidResponse "" runs it, but the length
        // check below skips setAdString.
        if (bridgeHolder == null || bidResponse != null) {
            String queryInfoType = request.getExtra(QUERY_INFO_TYPE_KEY);
            if (queryInfoType != null) {
                extras.putString(QUERY_INFO_TYPE_KEY, queryInfoType);
            }

            // Only an AdRequest2 gives access to a BannerSize here; other banner requests get no
            // size extras.
            if (AdFormatName.isBanner(request.getFormat())
                    && request instanceof AdRequest2) {
                AdRequest2 bannerRequest = (AdRequest2) request;
                // Example: an adaptive size of 320 by 50 writes adaptive_banner_w=320 and
                // adaptive_banner_h=50.
                if (bannerRequest.getSize().isAdaptive()) {
                    extras.putInt(PARAMETER_BANNER_AD_WIDTH,
                            bannerRequest.getSize().width);
                    extras.putInt(PARAMETER_BANNER_AD_HEIGHT,
                            bannerRequest.getSize().height);
                } else if (bannerRequest.getSize().isInline()) {
                    extras.putInt(PARAMETER_INLINED_BANNER_AD_WIDTH,
                            bannerRequest.getSize().width);
                    extras.putInt(PARAMETER_INLINED_BANNER_AD_HEIGHT,
                            bannerRequest.getSize().height);
                }
            }

            if (bidResponse != null && bidResponse.length() != 0) {
                builder.setAdString(bidResponse);
            }
        }
        // The request agent, placement id and privacy flags are applied on every path, outside the
        // bid block.
        String requestAgent = request.getExtra(REQUEST_AGENT_KEY);
        if (requestAgent != null) {
            builder.setRequestAgent(requestAgent);
        }
        String placementId = request.getExtra(PLACEMENT_ID_KEY);
        if (placementId != null) {
            extras.putString(PLACEMENT_ID_KEY, placementId);
        }

        // consent(0) must compare equal to FALSE to add npa; any other value adds nothing.
        if (Objects2.areEqual(request.getPrivacy().consent(0), Boolean.FALSE)) {
            extras.putString(PARAMETER_NPA, "1");
        }
        if (Objects2.areEqual(request.getPrivacy().doNotTrack(), Boolean.TRUE)) {
            extras.putInt(PARAMETER_RDP, 1);
        }

        // An empty bundle is not attached, so a request with no extras carries no AdMobAdapter
        // bundle.
        if (extras.size() > 0) {
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }

        // Non-Core networks, and calls without a holder, get a 15 second HTTP timeout. Core
        // requests with a holder get a bridge instead and keep the SDK's default timeout.
        if (!Strings.contains(request.getNetworkName(), "Core", false)
                || bridgeHolder == null) {
            builder.setHttpTimeoutMillis(15000);
        } else {
            // Register a bridge for this request and pass its id to the CAS bridge adapter
            BannerSize adSize = AdFormatName.isBanner(request.getFormat())
                    ? request.getAdRequest().getSize() : null;
            // The same id is the key in pendingBridges and is packed into the BridgeParcelable,
            // which ties the map entry to this request.
            int requestId = AdapterUtils.requestIdCounter.incrementAndGet();
            BridgeAdListener bridge = new BridgeAdListener(requestId,
                    request.getFormat(), adSize);
            AdapterUtils.pendingBridges.put(requestId, bridge);
            Bundle bridgeExtras = new Bundle();
            bridgeExtras.putParcelable("cas_core", new BridgeParcelable(requestId, bridge));
            builder.addNetworkExtrasBundle(CASBridge.class, bridgeExtras);
            // The holder keeps the bridge, so the loader can return it later through getBridge.
            bridgeHolder.setBridge(bridge);
        }

        return builder.build();
    }


    /**
     * When the cause is in the "com.velvovik" domain, its code is mapped first. Example: cause
     * code 3 gives NO_FILL, while cause code 5 falls to the default and keeps the outer error's
     * code and message.
     */
    public static AdError2 mapLoadError(LoadAdError error) {
        AdError cause = error.getCause();
        if (cause != null && Objects2.areEqual(cause.getDomain(), "com.velvovik")) {
            switch (cause.getCode()) {
                case 3:
                    return AdError2.NO_FILL;
                case 9:
                    return AdError2.NO_CONNECTION;
                default:
                    return new AdError2(
                            error.getCode(), error.getMessage());
            }
        }
        // Invalid request, missing app id, id mismatch and bad ad string all become code 10. Both
        // kinds of no fill become NO_FILL. Unknown codes become code 0 with the SDK message.
        switch (error.getCode()) {
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
            case AdRequest.ERROR_CODE_APP_ID_MISSING:
            case AdRequest.ERROR_CODE_REQUEST_ID_MISMATCH:
            case AdRequest.ERROR_CODE_INVALID_AD_STRING:
                return new AdError2(
                        10, error.getMessage());
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return AdError2.NO_CONNECTION;
            case AdRequest.ERROR_CODE_NO_FILL:
            case AdRequest.ERROR_CODE_MEDIATION_NO_FILL:
                return AdError2.NO_FILL;
            default:
                return new AdError2(
                        0, error.getMessage());
        }
    }

    /**
     * Whichever branch runs, including the logging ones, onAdImpression is fired at the end when a
     * listener is set. With a wrapper, the values come from its coreAd and adValue is ignored.
     */
    public static void applyRevenue(MediationAd ad,
                                    AdValue adValue,
                                    AdapterBridge wrapper) {
        if (wrapper != null) {
            MediationAd cleverAd = wrapper.coreAd;
            ad.setRevenuePrecision(cleverAd.getRevenuePrecision());
            ad.setCostPerMille(cleverAd.getCostPerMille());
            ad.setCreativeId(cleverAd.getCreativeId());
        } else if (adValue != null) {
            // 0 means the precision is not usable
            int revenuePrecision = 0;
            // ESTIMATED maps to 3 and PRECISE to 1; any other type leaves 0.
            switch (adValue.getPrecisionType()) {
                case AdValue.PrecisionType.ESTIMATED:
                    revenuePrecision = 3;
                    break;
                case AdValue.PrecisionType.PRECISE:
                    revenuePrecision = 1;
                    break;
            }
            // Only USD values with a usable precision are stored. Example: 1500 micros per
            // impression becomes a cost per mille of 1.5.
            if (Objects2.areEqual(adValue.getCurrencyCode(), "USD") && revenuePrecision != 0) {
                ad.setRevenuePrecision(revenuePrecision);
                ad.setCostPerMille(adValue.getValueMicros() / 1000.0);
                if (ServiceLocator.isDebugMode()) {
                    AdEventListener listener = ad.getListener();
                    if (listener != null) {
                        AdLog.log(listener, "(D) Refresh revenue " + adValue.getValueMicros(), 2);
                    }
                }
            } else {
                AdEventListener listener = ad.getListener();
                if (listener != null) {
                    AdLog.log(listener, "Invalid Ad value " + adValue.getCurrencyCode() + " precision code " + revenuePrecision, 5);
                }
            }
        } else {
            AdEventListener listener = ad.getListener();
            if (listener != null) {
                AdLog.log(listener, "Invalid internal logic: Ad value cannot be null", 5);
            }
        }

        AdEventListener listener = ad.getListener();
        if (listener != null) {
            listener.onAdImpression(ad);
        }
    }

    /**
     * A precision of 1, as set for PRECISE values, or a wrapper sends the impression at once
     * through applyRevenue with a null AdValue.
     */
    public static void reportImpression(MediatedAd ad,
                                        AdapterBridge wrapper) {
        int revenuePrecision = ad.getRevenuePrecision();
        // When neither holds and no listener is set, no impression is scheduled at all.
        if (revenuePrecision == 1 || wrapper != null) {
            applyRevenue(ad, null, wrapper);
        } else if (ad.getListener() != null) {
            // Without precise revenue the impression is reported after a delay
            WeakReference reference = new WeakReference<>(ad);
            // The ad is held only weakly, so it can be collected before the delay ends; the
            // runnable then does nothing.
            AdsThreads.uiExecutor.schedule(
                    AdapterUtils.impressionDelay,
                    new ImpressionRunnable(reference));
        }
    }
}

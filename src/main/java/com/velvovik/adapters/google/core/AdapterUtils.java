/*
 * Maps the outcome of a Google Mobile Ads mediation load back onto the SDK's listener and holds
 * state shared by the bridge classes. With no bridge on the holder, applyLoadedAd copies request
 * data straight onto the listener. With a bridge, it detaches the bridge, resolves a source id
 * from the winning adapter class, and then checks under the bridge lock whether a wrapper was
 * produced. A wrapper is returned with its ad's data applied. Otherwise any ad the bridge still
 * holds is released, and the listener gets an estimated price and a unit id taken from the adapter
 * credentials.
 */
package com.velvovik.adapters.google.core;

import android.os.Bundle;
import android.util.Log;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.adapters.google.wrapper.AdapterBridge;
import com.velvovik.internal.content.ContentInfo;
import com.velvovik.internal.mediation.MediationConfig;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.AdLog;
import unnamed.NumberParser;

public final class AdapterUtils {

    public static final AtomicInteger requestIdCounter = new AtomicInteger();

    /**
     * Live bridges keyed by BridgeAdListener.requestId; the concurrent map lets entries be removed
     * from any thread.
     */
    public static final ConcurrentHashMap<
            Integer, BridgeAdListener> pendingBridges =
            new ConcurrentHashMap<>();

    public static final AdError INTERNAL_ERROR =
            new AdError(0, "Internal", "com.velvovik");

    public static int impressionDelay = 1000;

    /**
     * Returns the bridge's AdapterBridge when one was produced, or null otherwise; in both cases
     * the listener's fields are filled.
     */
    public static AdapterBridge applyLoadedAd(
            MediatedAd listener,
            BridgeHolder holder,
            ResponseInfo loadedResponse,
            MediationRequest request) {
        BridgeAdListener bridge = holder.getBridge();
        // Without a bridge, a unit id containing '/' gets source id 30 and any other gets 0.
        // Revenue precision is 2 without a bid response and 1 with one, so unit id "a/b" with a
        // bid response gives source 30 and precision 1.
        if (bridge == null) {
            listener.setCreativeId(loadedResponse.getResponseId());

            String requestUnitId = request.getUnitId();
            listener.setSourceId(requestUnitId.indexOf('/') >= 0 ? 30 : 0);

            // Copy requested unit id into listener param
            listener.setUnitId(requestUnitId);
            listener.setRevenuePrecision(request.getBidResponse() == null
                    ? 2 : 1);
            return null;
        }

        AdapterBridge wrapper = null;

        // Detaching the bridge first makes a repeated call for the same holder take the no-bridge
        // branch above.
        holder.setBridge(null);
        // The source id starts at 32 and stays there if the lookup throws; a null adapter class
        // gives 0 and the compared bridge class gives 33.
        int listenerSourceId = 32;
        try {
            String className = loadedResponse.getMediationAdapterClassName();
            if (className == null) {
                listenerSourceId = 0;
            } else if (className.equals(CASBridge.class.getName())) {
                listenerSourceId = 33;
            } else {
                // The class name is shortened before lookup, so "x.y.FooMediationAdapter" is
                // looked up as "Foo".
                String networkName = toAdapterName(className);
                int id;
                // One name maps to 11 directly, and the rest go through the helper; an unknown
                // name stays at 32 and is logged.
                if (networkName.equals("Fyber")) {
                    id = 11;
                } else {
                    MediationConfig info = AdapterHelper.findNetworkByName(networkName);
                    id = info == null ? 32 : info.id;
                }
                if (id == 32) {
                    Log.e("CAS.AI_C", "Loaded ad with no match name: " + className);
                }
                listenerSourceId = id;
            }
        } catch (Throwable ignored) {
            // The source id keeps its last value
        }
        listener.setSourceId(listenerSourceId);

        // The request id's entry is dropped once its load result is applied.
        pendingBridges.remove(bridge.requestId);

        // onLoaded sets adWrapper or loadedAd under this same lock, so both are read here
        // consistently, and each branch below unlocks once before any outside call.
        ReentrantLock lock = bridge.lock;
        lock.lock();
        wrapper = bridge.adWrapper;
        if (wrapper != null) {
            lock.unlock();
            if (ServiceLocator.isDebugMode()) {
                Log.i("CAS.AI_C", "(D) Core adapter applied ad to GAD");
            }
        } else {
            MediationAd ad = bridge.loadedAd;
            if (ad != null) {
                // A held bid ad gets a loss notice priced at the bridge floor, or 0.0 without one,
                // together with the source id resolved above.
                if (ad instanceof BidAd) {
                    // loadedAd is cleared before the unlock so no other path can take this ad
                    // after the unlock. The loss notice then runs outside the lock.
                    bridge.loadedAd = null;
                    lock.unlock();
                    try {
                        Double lowerPriceLimit = bridge.floor;
                        double loss = lowerPriceLimit == null ? 0.0
                                : lowerPriceLimit;
                        ((BidAd) ad).sendLossNotice(
                                loss,
                                102,
                                listenerSourceId
                        );
                    } catch (Throwable error) {
                        AdLog.log(bridge, "Notice loss "
                                        + Log.getStackTraceString(error),
                                Log.ERROR);
                    }
                } else {
                    bridge.loadedAd = null;
                    lock.unlock();
                    try {
                        // Any other held ad is destroyed instead, and an exception there is only
                        // logged.
                        ad.destroy();
                    } catch (Throwable error) {
                        Log.w("CAS.AI_C", "Destroy ad failed", error);
                    }
                }
                if (ServiceLocator.isDebugMode()) {
                    Log.d("CAS.AI_C", "(D) Core adapter loss in GAD");
                }
            } else {
                lock.unlock();
                if (ServiceLocator.isDebugMode()) {
                    Log.d("CAS.AI_C", "(D) Core adapter no fill");
                }
            }
        }

        if (wrapper != null) {
            MediationAd ad = wrapper.coreAd;
            listener.setInformation(ad);

            if (ServiceLocator.isDebugMode()) {
                // This is a debug-only check: the adapter's "label" credential is parsed as a
                // number and compared with the listener price. Label "1.5" with price 1.2 logs an
                // error, and the result is unchanged.
                AdapterResponseInfo responseInfo = loadedResponse
                        .getLoadedAdapterResponseInfo();
                Bundle credentials = responseInfo == null ? null
                        : responseInfo.getCredentials();
                String floorText = credentials == null ? null
                        : credentials.getString("label");
                Number floorFromLabel = floorText == null ? null
                        : NumberParser.toNumberOrNull(floorText);
                if (floorFromLabel != null && listener.getCostPerMille()
                        < floorFromLabel.doubleValue()
                ) {
                    Log.e("CAS.AI_C", "Invalid Mediation logic. Ad loaded price "
                            + listener.getCostPerMille()
                            + " bellow the floor " + floorFromLabel.doubleValue());
                }
            }

            return wrapper;
        }

        // Without a wrapper, the price is estimated from the floor: 2.0 becomes 1.5, 0.3 is
        // clamped up to 0.01, and no floor gives 0.0.
        Double floor = bridge.floor;
        double cpm = floor == null ? 0.0 :
                Math.max(floor - 0.5, 0.01);
        listener.setCostPerMille(cpm);
        listener.setRevenuePrecision(3);

        // Source 0 reuses the request's unit id and the response id as the creative id; other
        // sources take the unit id from the adapter credentials.
        boolean useRequestUnit = listenerSourceId == 0;

        if (useRequestUnit) {
            // Copy requested unit id into listener param
            listener.setUnitId(request.getUnitId());

            listener.setCreativeId(loadedResponse.getResponseId());

        } else {
            String billableUnitId;
            AdapterResponseInfo responseInfo = loadedResponse
                    .getLoadedAdapterResponseInfo();
            if (responseInfo != null) {
                Bundle credentials = responseInfo.getCredentials();
                // Each source id reads its own credential key, and source 9 falls back from
                // "placement_id" to "pubid". Unlisted ids or a missing key end as the literal
                // string "null".
                switch (listenerSourceId) {
                    case 5:
                        billableUnitId = credentials.getString(
                                "zone_id");
                        break;
                    case 4:
                        billableUnitId = credentials.getString(
                                "zoneId");
                        break;
                    case 11:
                        billableUnitId = credentials.getString(
                                "spotId");
                        break;
                    case 3:
                        billableUnitId = credentials.getString(
                                "adLocation");
                        break;
                    case 24:
                        billableUnitId = credentials.getString(
                                "placementid");
                        break;
                    case 14:
                        billableUnitId = credentials.getString(
                                "instanceId");
                        break;
                    case 10:
                        billableUnitId = credentials.getString(
                                "placementid");
                        break;
                    case 1:
                        billableUnitId = credentials.getString(
                                "placementID");
                        break;
                    case 9:
                        billableUnitId = credentials.getString(
                                "placement_id");
                        if (billableUnitId == null) {
                            billableUnitId = credentials.getString(
                                    "pubid");
                        }
                        break;
                    case 23:
                        billableUnitId = credentials.getString(
                                "ad_unit_id");
                        break;
                    default:
                        billableUnitId = null;
                }
                if (billableUnitId == null) {
                    billableUnitId = "null";
                }
            } else {
                billableUnitId = "null";
            }
            listener.setUnitId(billableUnitId);
        }

        // Extras that are already set are kept; otherwise the content label is the placement name
        // for source 0 and "Lost" for any other source.
        if (listener.getExtras() == null) {
            String displayUnitId = useRequestUnit ? request.getPlacementName()
                    : "Lost";
            listener.setExtras(new ContentInfo(
                    null,
                    displayUnitId,
                    "gad",
                    AdapterHelper.createNetwork(listenerSourceId))
            );
        }

        return null;
    }

    /**
     * Strips the package, then an "Adapter" suffix, then a "Mediation" suffix, in that order.
     * "FooMediationAdapter" becomes "Foo", but "FooAdapterMediation" becomes "FooAdapter", and a
     * name with no dot is used whole.
     */
    public static String toAdapterName(String className) {
        String adapterName = kotlin.text.StringsKt.substringAfterLast(className, '.', className);
        adapterName = kotlin.text.StringsKt.removeSuffix(adapterName, "Adapter");
        adapterName = kotlin.text.StringsKt.removeSuffix(adapterName, "Mediation");
        return adapterName;
    }
}

/*
 * Keeps one CoreAdapterBridge per MAX ad unit id in a concurrent map so that all requests for a
 * unit share it. When MAX reports its ad, the bridge is settled. consumeLoadedAd removes it and
 * returns this side's ad if a translator holds one. Otherwise it sends a loss notice for a bid, or
 * keeps a plain loaded ad for one more request before destroying it. fillInformation fills a
 * result from the mediation ad, or from MAX revenue, network and unit data. destroyAd consumes and
 * destroys the unit's ad, then reports failure to the request.
 */
package com.velvovik.adapters.applovin.core;

import android.util.Log;

import com.applovin.impl.mediation.MaxRewardImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.adapters.applovin.AppLovinUtils;
import com.velvovik.internal.content.ContentInfo;
import com.velvovik.internal.mediation.MediationConfig;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdError2;
import unnamed.AdLog;
import unnamed.NumberParser;

public final class CoreAdapterHelper {

    public static String darkMode;
    public static final MaxReward defaultReward = MaxRewardImpl.createDefault();
    /**
     * Entries are removed by consumeLoadedAd and may be put back there when a loaded ad is kept
     * for the next request.
     */
    public static final ConcurrentHashMap<String, CoreAdapterBridge> adapters = new ConcurrentHashMap<>();
    public static AppLovinSdk sdkInstance;

    public static CoreAdapterBridge getOrCreateAdapter(MaxAdapterResponseParameters parameters) {
        String unitId = parameters.getAdUnitId();
        CoreAdapterBridge adapter = adapters.get(unitId);
        if (adapter == null) {
            if (ServiceLocator.isDebugMode()) {
                Log.i("CAS.AI_C", "(D) Core adapter create new for " + unitId);
            }
            CoreAdapterBridge newAdapter = new CoreAdapterBridge();
            // putIfAbsent makes threads racing on the same unit id end up with one shared bridge;
            // the losing thread's new bridge is discarded.
            adapter = adapters.putIfAbsent(unitId, newAdapter);
            if (adapter == null) {
                adapter = newAdapter;
            }
        }
        return adapter;
    }

    public static MediationAd consumeLoadedAd(MaxAd max) {
        String unitId = max.getAdUnitId();
        // Removing the bridge means the next request for this unit gets a new bridge, unless the
        // keep branch below puts this one back.
        CoreAdapterBridge adapter = adapters.remove(unitId);
        if (adapter == null) {
            if (ServiceLocator.isDebugMode()) {
                Log.w("CAS.AI_C", "(D) Core adapter not found for " + unitId);
            }
            return null;
        }
        BaseAdapter translator = adapter.translator;
        // An ad held by the translator is the one MAX chose from this adapter, so it is returned
        // to the caller instead of being treated as a loss.
        MediationAd ad = translator != null ? translator.ad : null;
        adapter.translator = null;
        adapter.contentAd = null;

        if (ad != null) {
            if (ServiceLocator.isDebugMode()) {
                AdLog.log(adapter, "(D) Core adapter applied loaded ad to MAX for " + unitId, 3);
            }
            return ad;
        }

        ad = adapter.loadedAd;
        if (ad != null) {
            if (ad instanceof BidAd) {
                adapter.loadedAd = null;
                try {
                    // The loss price is MAX revenue times 1000, floored at 0; revenue 0.0025 gives
                    // 2.5. The notice also passes reason 102 and the winning network id.
                    double loss = Math.max(max.getRevenue() * 1000.0, 0.0);
                    ((BidAd) ad).sendLossNotice(loss, 102,
                            AppLovinUtils.getNetworkId(max));
                } catch (Throwable throwable) {
                    AdLog.log(adapter, "Notice loss "
                            + Log.getStackTraceString(throwable), 6);
                }
            } else if (adapter.keepAdForNext) {
                // A second loss in a row destroys the kept ad and resets the flag.
                adapter.loadedAd = null;
                adapter.keepAdForNext = false;
                try {
                    ad.destroy();
                } catch (Throwable throwable) {
                    AdLog.log(adapter, "Destroy ad "
                            + Log.getStackTraceString(throwable), 6);
                }
            } else {
                // Keep the ad for one more request, it is destroyed on the next loss
                adapter.keepAdForNext = true;
                if (ServiceLocator.isDebugMode()) {
                    Log.i("CAS.AI_C", "(D) Core adapter keep loaded ad for next request in MAX for " + unitId);
                }
                // If another bridge was registered for the unit meanwhile, this one cannot be
                // kept, so its ad is destroyed.
                if (adapters.putIfAbsent(unitId, adapter) != null) {
                    try {
                        ad.destroy();
                    } catch (Throwable ignored) {
                    }
                }
            }

            if (ServiceLocator.isDebugMode()) {
                AdLog.log(adapter, "(D) Core adapter loss in MAX for " + unitId, 3);
            }
            adapter.translator = null;
            return null;
        }

        if (ServiceLocator.isDebugMode()) {
            AdLog.log(adapter, "(D) Core adapter have no loaded ad for " + unitId, 3);
        }
        return null;
    }

    public static void fillInformation(MediatedAd result,
                                       MaxAd maxAd,
                                       MediationAd mediationAd,
                                       MediationRequest request) {
        // With a mediation ad, its own data is copied. The MAX network placement is parsed as a
        // floor only to log a debug warning when the price is below it.
        if (mediationAd != null) {
            result.setInformation(mediationAd);

            if (ServiceLocator.isDebugMode()) {
                Number maxFloor = NumberParser.toNumberOrNull(maxAd.getNetworkPlacement());
                if (maxFloor != null && result.getCostPerMille() < maxFloor.doubleValue()) {
                    Log.e("CAS.AI_C", "(D) Invalid Mediation logic. Ad loaded price "
                            + result.getCostPerMille()
                            + " bellow the floor " + maxFloor.doubleValue());
                }
            }
            return;
        }

        // Maps MAX revenue precision: exact to 1, publisher_defined to 2, estimated to 3. Any
        // other value or null gives 0 with a warning.
        int precision;
        String revenuePrecision = maxAd.getRevenuePrecision();
        if (revenuePrecision != null) {
            switch (revenuePrecision) {
                case "exact":
                    precision = 1;
                    break;

                case "publisher_defined":
                    precision = 2;
                    break;

                case "estimated":
                    precision = 3;
                    break;

                default:
                    Log.w("CAS.AI_C", "Undefined revenue: " + maxAd.getRevenuePrecision());
                    precision = 0;
            }
        } else {
            Log.w("CAS.AI_C", "Undefined revenue: " + maxAd.getRevenuePrecision());
            precision = 0;
        }
        result.setRevenuePrecision(precision);
        int networkSource = AppLovinUtils.getNetworkId(maxAd);
        // Without a request, a source change is only logged. Source, price, creative and unit are
        // left unchanged, though the precision is already set.
        if (request == null && networkSource != result.getSourceId()) {
            Log.e("CAS.AI_C", "(D) Invalid Mediation logic. Ad impression source changed to "
                    + maxAd.getNetworkName());
            return;
        }
        result.setSourceId(networkSource);
        // CPM is MAX revenue times 1000, clamped so negative revenue becomes 0.
        result.setCostPerMille(maxAd.getRevenue() * 1000.0);
        if (result.getCostPerMille() < 0.0) result.setCostPerMille(0.0);
        result.setCreativeId(maxAd.getCreativeId());
        String unitId;
        // For source 5, extras use the request's placement name and only when a request exists;
        // the unit id is the MAX ad unit id. Other sources get a "Lost" placement and the network
        // placement as unit id.
        if (result.getSourceId() == 5) {
            if (request != null && result.getExtras() == null) {
                MediationConfig config = AdapterHelper.createNetwork(result.getSourceId());
                result.setExtras(new ContentInfo(null, request.getPlacementName(), "max", config));
            }
            unitId = maxAd.getAdUnitId();
        } else {
            if (result.getExtras() == null) {
                MediationConfig config = AdapterHelper.createNetwork(result.getSourceId());
                result.setExtras(new ContentInfo(null, "Lost", "max", config));
            }
            unitId = maxAd.getNetworkPlacement();
        }
        result.setUnitId(unitId);
    }

    public static void destroyAd(MediationRequest request, MaxAd maxAd, AdError2 error) {
        try {
            MediationAd ad = consumeLoadedAd(maxAd);
            if (ad != null) {
                ad.destroy();
            }
        } catch (Throwable throwable) {
            Log.w("CAS.AI_C", "Destroy ad failed", throwable);
        }
        // The failure is reported to the request only after the unit's ad is consumed and
        // destroyed, and only if a request exists.
        if (request != null) {
            maxAd.getWaterfall();
            request.onLoadFailed(error);
        }
    }
}

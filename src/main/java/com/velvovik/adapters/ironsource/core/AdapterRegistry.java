/*
 * Keeps one BridgeAdapter per ad unit id from request creation until the LevelPlay load result
 * arrives. createAdapter registers an adapter when a request's network name starts with "Core".
 * resolveCoreAd later removes that adapter and either applies its loaded core ad to the mediated
 * ad or tells it that another network won. The concurrent map is the only shared state, and each
 * entry is taken by the first resolveCoreAd call for its unit id.
 */
package com.velvovik.adapters.ironsource.core;

import android.util.Log;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.sdk.base.AdsThreads;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.unity3d.mediation.LevelPlayAdInfo;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdDataTask;
import unnamed.AdFormatName;
import unnamed.AdLog;
import unnamed.BannerSize;
import unnamed.NumberParser;
import unnamed.Strings;

public final class AdapterRegistry {

    /**
     * Keyed by request unit id; a second createAdapter for the same id replaces the earlier
     * adapter.
     */
    public static final ConcurrentHashMap<String, BridgeAdapter> registry =
            new ConcurrentHashMap<String, BridgeAdapter>();

    /**
     * A null name counts as core; otherwise the lowercased name must equal one fixed label
     * exactly.
     */
    public static boolean isCoreNetwork(String adNetworkName) {
        if (adNetworkName == null) return true;
        String lowerCase = adNetworkName.toLowerCase(Locale.ROOT);
        return lowerCase.equals("cas.ai");
    }

    /**
     * Returns the adapter's core ad when the winning network is core and that ad exists. Otherwise
     * it copies LevelPlay fields onto ad and, if an adapter was registered, reports a loss at ad's
     * price. It then returns whatever coreAd the adapter still holds, which is non-null only when
     * the core ad was already applied.
     */
    public static MediationAd resolveCoreAd(MediatedAd ad, MediationRequest request, LevelPlayAdInfo info) {
        BridgeAdapter adapter = registry.remove(request.getUnitId());

        String adNetwork = info.getAdNetwork();
        if (isCoreNetwork(adNetwork)) {
            MediationAd core = adapter != null ? adapter.coreAd : null;
            if (core != null) {
                ad.setInformation(core);
                if (ServiceLocator.isDebugMode()) {
                    if (AdLog.isLoggable(request, 2)) {
                        AdLog.log(request, ad.getSourceName() + ": (D) Applied Core Ad", 2);
                    }
                    // The instance name serves as a floor price here: instance "1.5" with an ad
                    // CPM of 1.2 logs the error, and a non-numeric name skips the check.
                    Number floor = NumberParser.toNumberOrNull(info.getInstanceName());
                    if (floor != null && ad.getCostPerMille() < floor.doubleValue()) {
                        AdLog.log(request, "(D) Invalid Mediation logic. Ad loaded price "
                                + ad.getCostPerMille() + " bellow the floor " + floor.doubleValue(), 6);
                    }
                }
                return core;
            } else {
                // Falls through, so the ad is still filled from LevelPlay data.
                AdLog.log(request, "Invalid state. Loaded Core ad without Core adapter", 6);
            }
        }

        AdapterHelper.applyLevelPlayFields(ad, info,
                adNetwork, request.getNetworkName());

        if (adapter != null) {
            adapter.notifyCoreLoss(ad.getCostPerMille(), ad.getSourceId());
            return adapter.coreAd;
        }
        return null;
    }

    public static void createAdapter(MediationRequest request) {
        if (Strings.startsWith(request.getNetworkName(), "Core", false)) {
            if (ServiceLocator.isDebugMode()) {
                Log.d("CAS.AI_C", "(D) Created adapter " + request.getUnitId());
            }
            // Only banner formats carry a size; every other format gets a null config.
            BannerSize config = AdFormatName.isBanner(request.getFormat())
                    ? request.getAdRequest().getSize() : null;
            BridgeAdapter adapter = new BridgeAdapter(request.getFormat(), config);
            registry.put(request.getUnitId(), adapter);
        }
    }

    public static void postAdTask(AdData data, TranslatorAware listener, AdapterAdListener adapterListener) {
        // Posted to the shared ads handler so the task runs there instead of on the calling
        // thread.
        AdDataTask task = new AdDataTask(2, data, listener, adapterListener);
        AdsThreads.handler.post(task);
    }

}

package com.velvovik.internal.content.screen;

import android.util.Log;

import org.garvoto.mapmkpe.MainActivity;

import com.velvovik.internal.main.PriceTable;
import com.velvovik.internal.mediation.InvalidMediationAdapter;
import com.velvovik.internal.mediation.MediationConfig;
import com.velvovik.internal.mediation.NetworkUnitConfig;

import unnamed.AdError2;
import unnamed.AdFormatName;
import unnamed.AdLog;
import unnamed.AppOpenCallback;
import unnamed.Strings;

public final class h extends ScreenAd {

    public h(String unitId, int format) {
        super(unitId, format);
    }

    @Override
    public final void onLoadFailed(AdError2 adError) {
        super.onLoadFailed(adError);

        ScreenAdContent content = (ScreenAdContent) this.content;
        AppOpenCallback callback = content.appOpenCallback;
        if (callback != null) {
            Log.e("max", "App Open Ad failed to load: ".concat(adError.getMessage()));
            MainActivity activity = callback.activity;
            // Continues only when the app-open ad is not ready to show, not already shown and not
            // already continued. Setting continued first runs onContinue at most once.
            if (!activity.readyForAppOpen && !activity.appOpenShown && !activity.continued) {
                activity.continued = true;
                callback.onContinue.invoke();
            }
        }
        // The callback is dropped after the first load result, whether it succeeded or failed.
        content.appOpenCallback = null;
    }

    @Override
    public final NetworkUnitConfig findDirectLoader(PriceTable priceTable) {
        priceTable.getClass();
        ScreenAdContent content = (ScreenAdContent) this.content;
        // A "Direct" loader is returned only when the price table has no entry for this format and
        // e contains '/'. The id is then stored in content.unitId.
        if (priceTable.prices[AdFormatName.getIndex(content.format)] == null) {
            String id = priceTable.e;
            if (id != null && Strings.contains(id, '/')) {
                MediationConfig network = MediationConfig.directNetwork;
                // If getAdapter(true) returns InvalidMediationAdapter.INSTANCE, the adapter
                // requirement is logged and null is returned.
                if (network.getAdapter(true) != InvalidMediationAdapter.INSTANCE) {
                    NetworkUnitConfig directLoader =
                            new NetworkUnitConfig(network, "Direct", 12);
                    content.unitId = id;
                    return directLoader;
                }
                AdLog.log(this, "Ads configuration requires integration of " + network.name
                        + " adapter version " + network.adapterVersion
                        + ". Please contact your account manager for support.", 6);
            }
        }
        return null;
    }

    @Override
    public final void onAdReady(com.velvovik.mediation.core.MediationAd agent) {
        agent.getClass();
        super.onAdReady(agent);

        ScreenAdContent content = (ScreenAdContent) this.content;
        AppOpenCallback callback = content.appOpenCallback;
        if (callback != null) {
            Log.d("max", "App Open Ad loaded");
            MainActivity activity = callback.activity;
            // Shows at once only if the activity is ready. appOpenShown is set before showAd, which
            // passes false, so the show is reported as "M".
            if (activity.readyForAppOpen) {
                activity.appOpenShown = true;
                ((h) callback.ads.appOpenAd).showAd(activity, false);
            }
        }
        content.appOpenCallback = null;
    }
}

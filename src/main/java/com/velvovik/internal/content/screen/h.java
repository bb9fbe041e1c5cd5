package com.velvovik.internal.content.screen;

import android.util.Log;

import org.garvoto.mapmkpe.MainActivity;

import unnamed.AdError;
import unnamed.AdFormatName;
import unnamed.AdLog;
import unnamed.AppOpenCallback;
import unnamed.Strings;

public final class h extends f {

    public h(String unitId, int format) {
        super(unitId, format);
    }

    @Override
    public final void c(AdError adError) {
        super.c(adError);

        g content = (g) this.c_3;
        AppOpenCallback callback = content.r;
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
        content.r = null;
    }

    @Override
    public final com.velvovik.internal.mediation.b o(com.velvovik.internal.main.a priceTable) {
        priceTable.getClass();
        com.velvovik.internal.content.e content = (g) this.c_3;
        // A "Direct" loader is returned only when the price table has no entry for this format and
        // e contains '/'. The id is then stored in content.n_2.
        if (priceTable.a[AdFormatName.getIndex(content.h_3)] == null) {
            String id = priceTable.e;
            if (id != null && Strings.contains(id, '/')) {
                com.velvovik.internal.mediation.f network = com.velvovik.internal.mediation.f.k;
                // If c(true) returns h.c, the adapter requirement is logged and null is returned.
                if (network.c(true) != com.velvovik.internal.mediation.h.c) {
                    com.velvovik.internal.mediation.b directLoader =
                            new com.velvovik.internal.mediation.b(network, "Direct", 12);
                    content.n_2 = id;
                    return directLoader;
                }
                AdLog.log(this, "Ads configuration requires integration of " + network.c
                        + " adapter version " + network.e
                        + ". Please contact your account manager for support.", 6);
            }
        }
        return null;
    }

    @Override
    public final void z(com.velvovik.mediation.core.a agent) {
        agent.getClass();
        super.z(agent);

        g content = (g) this.c_3;
        AppOpenCallback callback = content.r;
        if (callback != null) {
            Log.d("max", "App Open Ad loaded");
            MainActivity activity = callback.activity;
            // Shows at once only if the activity is ready. appOpenShown is set before f0, which
            // passes false, so the show is reported as "M".
            if (activity.readyForAppOpen) {
                activity.appOpenShown = true;
                ((h) callback.ads.appOpenAd).f0(activity, false);
            }
        }
        content.r = null;
    }
}

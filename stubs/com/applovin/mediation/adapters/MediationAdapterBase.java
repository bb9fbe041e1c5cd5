// Stand-in for AppLovin MAX's class com.applovin.mediation.adapters.MediationAdapterBase, which no
// registry serves: the base of adapters, made with the SDK they run in.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;

public abstract class MediationAdapterBase implements MaxAdapter {
    /** The stand-in's adapters need nothing of the SDK they are made with. */
    public MediationAdapterBase(AppLovinSdk sdk) {
    }

    @Override
    public void onDestroy() {
    }
}

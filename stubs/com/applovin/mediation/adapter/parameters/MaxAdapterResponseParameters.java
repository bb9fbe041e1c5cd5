// Stand-in for AppLovin MAX's interface com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters,
// which no registry serves: what MAX hands an adapter's load and show, from the ad unit's
// configuration and the ad's local extra parameters.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

import com.applovin.mediation.MaxAdFormat;

import java.util.Map;

public interface MaxAdapterResponseParameters {
    String getAdUnitId();

    String getThirdPartyAdPlacementId();

    /** The unit's custom parameters, never null. */
    Bundle getCustomParameters();

    Map<String, Object> getLocalExtraParameters();

    MaxAdFormat getAdFormat();

    /** The bid to render, or null for a waterfall load (the stand-in has no bidding). */
    String getBidResponse();
}

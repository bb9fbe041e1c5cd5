// Stand-in for AppLovin MAX's interface com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters,
// which no registry serves: what MAX hands an adapter's initialize, from the ad unit that needs it.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public interface MaxAdapterInitializationParameters {
    String getAdUnitId();

    /** The unit's custom parameters, never null. */
    Bundle getCustomParameters();
}

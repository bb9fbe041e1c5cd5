// Stand-in for AppLovin MAX's error type com.applovin.mediation.MaxError, which no registry serves:
// why a load or a show failed (com.applovin.impl.mediation.MaxErrorImpl).
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    /** The mediated network's own message, "" when it gave none. */
    String getMediatedNetworkErrorMessage();

    MaxAdWaterfallInfo getWaterfall();
}

// Stand-in for AppLovin MAX's class com.applovin.mediation.MaxAdWaterfallInfo, which no registry
// serves: the networks a load tried, here the one that answered it.
package com.applovin.mediation;

import java.util.List;

public final class MaxAdWaterfallInfo {
    private final List<MaxNetworkResponseInfo> networkResponses;

    public MaxAdWaterfallInfo(List<MaxNetworkResponseInfo> networkResponses) {
        this.networkResponses = List.copyOf(networkResponses);
    }

    public List<MaxNetworkResponseInfo> getNetworkResponses() {
        return networkResponses;
    }
}

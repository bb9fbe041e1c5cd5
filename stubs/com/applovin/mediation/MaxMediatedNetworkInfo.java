// Stand-in for AppLovin MAX's class com.applovin.mediation.MaxMediatedNetworkInfo, which no
// registry serves: a network of a waterfall, by name and the adapter class MAX loads it through
// (null for AppLovin's own ads, which need no adapter).
package com.applovin.mediation;

public final class MaxMediatedNetworkInfo {
    private final String name;
    private final String adapterClassName;

    public MaxMediatedNetworkInfo(String name, String adapterClassName) {
        this.name = name;
        this.adapterClassName = adapterClassName;
    }

    public String getName() {
        return name;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }
}

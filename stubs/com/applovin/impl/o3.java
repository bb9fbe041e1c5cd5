// Stand-in for the AppLovin SDK's internal class com.applovin.impl.o3, which no registry serves: a
// loaded MAX ad, answering the MaxAd getters from its unit and the network that filled it. b()
// names the adapter class MAX loaded it through (null for AppLovin's own ads). Every stand-in ad
// earns REVENUE per impression, an exact revenue.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.List;

public class o3 implements MaxAd {
    public static final double REVENUE = 0.001;

    private final String adUnitId;
    private final MaxAdFormat format;
    private final String networkName;
    private final String networkPlacement;
    private final String creativeId;
    private final String adapterClassName;
    private final AppLovinSdkUtils.Size size;

    public o3(String adUnitId, MaxAdFormat format, String networkName, String networkPlacement,
              String creativeId, String adapterClassName, AppLovinSdkUtils.Size size) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.networkName = networkName;
        this.networkPlacement = networkPlacement;
        this.creativeId = creativeId;
        this.adapterClassName = adapterClassName;
        this.size = size != null ? size : new AppLovinSdkUtils.Size(0, 0);
    }

    /** The adapter class the ad was loaded through, or null. */
    public String b() {
        return adapterClassName;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getNetworkName() {
        return networkName;
    }

    @Override
    public String getNetworkPlacement() {
        return networkPlacement;
    }

    @Override
    public String getCreativeId() {
        return creativeId;
    }

    @Override
    public double getRevenue() {
        return REVENUE;
    }

    @Override
    public String getRevenuePrecision() {
        return "exact";
    }

    @Override
    public MaxAdWaterfallInfo getWaterfall() {
        return new MaxAdWaterfallInfo(List.of(new MaxNetworkResponseInfo(
                MaxNetworkResponseInfo.AdLoadState.AD_LOADED,
                new MaxMediatedNetworkInfo(networkName, adapterClassName))));
    }

    @Override
    public MaxNativeAd getNativeAd() {
        return null;
    }

    @Override
    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "MaxAd(" + format + ", " + adUnitId + ", " + networkName + ")";
    }
}

// Stand-in for AppLovin MAX's ad type (AppLovin's SDK is not served here): only what is called. A
// loaded ad (com.applovin.impl.o3) answers these from the unit and the network that filled it.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    String getNetworkPlacement();

    String getCreativeId();

    /** The revenue of one impression, in dollars. */
    double getRevenue();

    /** "exact", "publisher_defined" or "estimated". */
    String getRevenuePrecision();

    MaxAdWaterfallInfo getWaterfall();

    /** The native assets of a native ad, else null. */
    MaxNativeAd getNativeAd();

    /** The ad's size in dp (0x0 for full-screen and native ads). */
    AppLovinSdkUtils.Size getSize();
}

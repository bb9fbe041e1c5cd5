// Stand-in for the AppLovin SDK's enum com.applovin.adview.AppLovinAdViewDisplayErrorCode, which no
// registry serves: why an AppLovinAdView could not show an ad.
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}

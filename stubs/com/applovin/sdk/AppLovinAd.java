// Stand-in for the AppLovin SDK's ad type com.applovin.sdk.AppLovinAd, which no registry serves:
// an ad of the SDK's own (not mediated), as the ad service hands it out and the views show it.
package com.applovin.sdk;

public interface AppLovinAd {
}

// Stand-in for the AppLovin SDK's class com.applovin.sdk.AppLovinSdkConfiguration, which no
// registry serves: what initialize hands its listener. The stand-in's has nothing to read.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}

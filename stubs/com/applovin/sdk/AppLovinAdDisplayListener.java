// Stand-in for the AppLovin SDK's listener com.applovin.sdk.AppLovinAdDisplayListener, which no
// registry serves: hears an ad shown and hidden.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}

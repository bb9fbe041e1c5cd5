// Stand-in for the AppLovin SDK's listener com.applovin.sdk.AppLovinAdClickListener, which no
// registry serves: hears a click on a shown ad.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}

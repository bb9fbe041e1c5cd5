// Stand-in for the AppLovin SDK's listener com.applovin.sdk.AppLovinAdLoadListener, which no
// registry serves: hears the answer to a load (an ad, or an error code).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}

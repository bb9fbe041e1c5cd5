// Stand-in for the AppLovin SDK's listener com.applovin.sdk.AppLovinAdRewardListener, which no
// registry serves: hears the check of a rewarded ad's reward. The stand-in only verifies rewards.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    void userRewardVerified(AppLovinAd ad, Map<String, String> response);

    void userOverQuota(AppLovinAd ad, Map<String, String> response);

    void userRewardRejected(AppLovinAd ad, Map<String, String> response);

    void validationRequestFailed(AppLovinAd ad, int errorCode);
}

// Stand-in for AppLovin MAX's ad review listener (AppLovin's SDK is not served here).
package com.applovin.mediation;

public interface MaxAdReviewListener {
    void onCreativeIdGenerated(String creativeId, MaxAd ad);
}

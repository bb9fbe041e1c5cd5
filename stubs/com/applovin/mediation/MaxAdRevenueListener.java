// Stand-in for AppLovin MAX's listener com.applovin.mediation.MaxAdRevenueListener, which no
// registry serves: hears the revenue of an ad's impression.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}

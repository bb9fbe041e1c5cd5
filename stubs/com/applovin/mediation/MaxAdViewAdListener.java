// Stand-in for AppLovin MAX's listener com.applovin.mediation.MaxAdViewAdListener, which no
// registry serves: an ad view's listener also hears it expand and collapse (the stand-in's ad
// views never do).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}

// Stand-in for the AppLovin SDK's internal listener com.applovin.impl.mediation.ads.a.a, which no
// registry serves: hears a native ad's impression from its view's tracker (b).
package com.applovin.impl.mediation.ads.a;

import com.applovin.impl.h3;

public interface a {
    void onAdViewImpression(h3 ad);
}

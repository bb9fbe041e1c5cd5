// Stand-in for Google Mobile Ads' enum com.google.android.gms.ads.AdFormat, which no registry serves
// here: the format a query info (signal) or a mediation configuration is for.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    NATIVE,
    APP_OPEN_AD
}

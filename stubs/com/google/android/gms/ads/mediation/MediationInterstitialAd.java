// Stand-in for Google Mobile Ads' interface com.google.android.gms.ads.mediation.MediationInterstitialAd,
// which no registry serves here: an adapter's loaded interstitial, shown by the adapter itself.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationInterstitialAd {
    void showAd(Context context);
}

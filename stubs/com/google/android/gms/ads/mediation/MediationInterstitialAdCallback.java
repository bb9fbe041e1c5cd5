// Stand-in for Google Mobile Ads' interface
// com.google.android.gms.ads.mediation.MediationInterstitialAdCallback, which no registry serves here: a
// mediated interstitial's events (MediationAdCallback), and a failed show.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialAdCallback extends MediationAdCallback {
    void onAdFailedToShow(AdError adError);
}

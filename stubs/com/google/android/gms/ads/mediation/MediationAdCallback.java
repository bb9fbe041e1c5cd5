// Stand-in for Google Mobile Ads' interface com.google.android.gms.ads.mediation.MediationAdCallback,
// which no registry serves here: how an adapter reports its loaded ad's events (the callback its
// load's onSuccess returned).
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void reportAdImpression();

    void reportAdClicked();

    void onAdOpened();

    void onAdClosed();
}

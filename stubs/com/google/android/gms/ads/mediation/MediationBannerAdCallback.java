// Stand-in for Google Mobile Ads' interface
// com.google.android.gms.ads.mediation.MediationBannerAdCallback, which no registry serves here: a
// mediated banner ad's events (MediationAdCallback), and leaving the app after a click.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback extends MediationAdCallback {
    void onAdLeftApplication();
}

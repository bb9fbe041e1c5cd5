// Stand-in for Google Mobile Ads' interface
// com.google.android.gms.ads.mediation.MediationNativeAdCallback, which no registry serves here: a
// mediated native ad's events (MediationAdCallback), and leaving the app after a click.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback extends MediationAdCallback {
    void onAdLeftApplication();
}

// Stand-in for Google Mobile Ads' interface
// com.google.android.gms.ads.mediation.MediationAppOpenAdCallback, which no registry serves here: a
// mediated app open ad's events (MediationAdCallback), and a failed show.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAppOpenAdCallback extends MediationAdCallback {
    void onAdFailedToShow(AdError adError);
}

// Stand-in for Google Mobile Ads' interface com.google.android.gms.ads.mediation.MediationAdLoadCallback,
// which no registry serves here: how an adapter answers a load. onSuccess hands over the loaded
// ad and gets the callback that the ad's later events go to; only the first answer counts.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT mediationAd);

    void onFailure(AdError adError);
}

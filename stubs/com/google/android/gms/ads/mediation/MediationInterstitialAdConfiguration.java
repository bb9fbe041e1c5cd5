// Stand-in for Google Mobile Ads' class
// com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration, which no registry serves here:
// the configuration of an interstitial's load (MediationAdConfiguration).
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationInterstitialAdConfiguration extends MediationAdConfiguration {
    public MediationInterstitialAdConfiguration(Context context, String bidResponse, Bundle serverParameters,
                                    Bundle mediationExtras) {
        super(context, bidResponse, serverParameters, mediationExtras);
    }
}

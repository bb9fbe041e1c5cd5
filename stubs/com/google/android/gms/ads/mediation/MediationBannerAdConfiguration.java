// Stand-in for Google Mobile Ads' class
// com.google.android.gms.ads.mediation.MediationBannerAdConfiguration, which no registry serves
// here: the configuration of a banner's load (MediationAdConfiguration), with the AdView's size.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

public class MediationBannerAdConfiguration extends MediationAdConfiguration {
    private final AdSize adSize;

    public MediationBannerAdConfiguration(Context context, String bidResponse, Bundle serverParameters,
                                          Bundle mediationExtras, AdSize adSize) {
        super(context, bidResponse, serverParameters, mediationExtras);
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}

// Stand-in for Google Mobile Ads' class
// com.google.android.gms.ads.mediation.MediationNativeAdConfiguration, which no registry serves here:
// the configuration of a native ad's load (MediationAdConfiguration).
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationNativeAdConfiguration extends MediationAdConfiguration {
    public MediationNativeAdConfiguration(Context context, String bidResponse, Bundle serverParameters,
                                    Bundle mediationExtras) {
        super(context, bidResponse, serverParameters, mediationExtras);
    }
}

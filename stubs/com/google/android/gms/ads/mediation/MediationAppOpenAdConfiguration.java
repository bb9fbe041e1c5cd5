// Stand-in for Google Mobile Ads' class
// com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration, which no registry serves here:
// the configuration of an app open ad's load (MediationAdConfiguration).
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationAppOpenAdConfiguration extends MediationAdConfiguration {
    public MediationAppOpenAdConfiguration(Context context, String bidResponse, Bundle serverParameters,
                                    Bundle mediationExtras) {
        super(context, bidResponse, serverParameters, mediationExtras);
    }
}

// Stand-in for Google Mobile Ads' class
// com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration, which no registry serves here:
// the configuration of a rewarded ad's load (MediationAdConfiguration).
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationRewardedAdConfiguration extends MediationAdConfiguration {
    public MediationRewardedAdConfiguration(Context context, String bidResponse, Bundle serverParameters,
                                    Bundle mediationExtras) {
        super(context, bidResponse, serverParameters, mediationExtras);
    }
}

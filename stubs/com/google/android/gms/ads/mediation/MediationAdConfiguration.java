// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.mediation.MediationAdConfiguration,
// which no registry serves here: what an adapter's load is given: the context, the line's server
// parameters, the AdRequest's extras bundle for the adapter's class and the bid's ad string.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationAdConfiguration {
    private final Context context;
    private final String bidResponse;
    private final Bundle serverParameters;
    private final Bundle mediationExtras;

    public MediationAdConfiguration(Context context, String bidResponse, Bundle serverParameters,
                                    Bundle mediationExtras) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters != null ? serverParameters : new Bundle();
        this.mediationExtras = mediationExtras != null ? mediationExtras : new Bundle();
    }

    public Context getContext() {
        return context;
    }

    /** The bid's ad string, or null when the load is not a bid. */
    public String getBidResponse() {
        return bidResponse;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    /** The AdRequest's extras bundle for the adapter's class; empty when it has none. */
    public Bundle getMediationExtras() {
        return mediationExtras;
    }
}

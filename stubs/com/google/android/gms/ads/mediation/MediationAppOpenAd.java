// Stand-in for Google Mobile Ads' interface com.google.android.gms.ads.mediation.MediationAppOpenAd,
// which no registry serves here: an adapter's loaded app open ad, shown by the adapter itself.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationAppOpenAd {
    void showAd(Context context);
}

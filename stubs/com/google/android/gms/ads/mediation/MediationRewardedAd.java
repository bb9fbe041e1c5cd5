// Stand-in for Google Mobile Ads' interface com.google.android.gms.ads.mediation.MediationRewardedAd,
// which no registry serves here: an adapter's loaded rewarded ad, shown by the adapter itself.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationRewardedAd {
    void showAd(Context context);
}

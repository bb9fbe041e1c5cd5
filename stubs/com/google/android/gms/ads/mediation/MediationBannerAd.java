// Stand-in for Google Mobile Ads' interface com.google.android.gms.ads.mediation.MediationBannerAd,
// which no registry serves here: an adapter's loaded banner, whose view the AdView shows.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}

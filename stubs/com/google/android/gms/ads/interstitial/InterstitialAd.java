// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.interstitial.InterstitialAd,
// which no registry serves here: an interstitial of one ad unit, loaded and shown as
// internal.FullScreenAd describes (the test's handles are FullScreenAd.getShowing(), click(), close()).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String adUnitId) {
        super("Interstitial ad", AdFormat.INTERSTITIAL, adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        load(context, adRequest, new InterstitialAd(adUnitId), loadCallback);
    }

    public void show(Activity activity) {
        show(activity, null);
    }
}

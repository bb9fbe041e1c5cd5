// Stand-in for Google Mobile Ads' interface
// com.google.android.gms.ads.mediation.InitializationCompleteCallback, which no registry serves
// here: how an adapter reports its initialize. Loads go on whichever it reports.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}

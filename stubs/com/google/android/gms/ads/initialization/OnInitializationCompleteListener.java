// Stand-in for Google Mobile Ads' listener
// com.google.android.gms.ads.initialization.OnInitializationCompleteListener, which no registry
// serves here: hears that MobileAds.initialize finished, on the main thread.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}

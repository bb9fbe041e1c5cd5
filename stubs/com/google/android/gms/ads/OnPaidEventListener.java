// Stand-in for Google Mobile Ads' listener com.google.android.gms.ads.OnPaidEventListener, which no
// registry serves here: hears an ad's revenue when its impression is recorded.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}

// Stand-in for Google Mobile Ads' class com.google.ads.mediation.admob.AdMobAdapter, which no
// registry serves here: the adapter of Google's own ads. It names them in a ResponseInfo and keys
// their extras bundle in an AdRequest; it loads nothing itself.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class AdMobAdapter implements MediationExtrasReceiver {
}

// Stand-in for Google Mobile Ads' interface com.google.android.gms.ads.mediation.MediationExtrasReceiver,
// which no registry serves here: marks an adapter class an AdRequest may carry an extras bundle for.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}

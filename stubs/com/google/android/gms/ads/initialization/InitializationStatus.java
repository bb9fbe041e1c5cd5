// Stand-in for Google Mobile Ads' interface com.google.android.gms.ads.initialization.InitializationStatus,
// which no registry serves here: each adapter's state after MobileAds.initialize, by class name.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}

// Stand-in for the ironSource SDK's class
// com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData, which no registry serves: the type
// that this project's code passes on.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}

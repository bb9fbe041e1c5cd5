// Stand-in for the ironSource SDK's class
// com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder, which no
// registry serves: the type that this project's code passes on.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}

// Stand-in for Pangle's SDK, which no registry serves: the request of a interstitial ad's load.
package com.bytedance.sdk.openadsdk.api.interstitial;

public final class PAGInterstitialRequest {
}

// Stand-in for Pangle's SDK, which no registry serves: the events of a shown interstitial ad.
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.internal.Interaction;

public interface PAGInterstitialAdInteractionListener extends Interaction {
}

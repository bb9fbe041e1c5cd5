// Stand-in for Pangle's SDK, which no registry serves: the events of a native ad in its views.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.internal.Interaction;

public interface PAGNativeAdInteractionListener extends Interaction {
}

// Stand-in for Pangle's SDK, which no registry serves: the events of a banner on screen.
package com.bytedance.sdk.openadsdk.api.banner;

import com.bytedance.sdk.openadsdk.api.internal.Interaction;

public interface PAGBannerAdInteractionListener extends Interaction {
}

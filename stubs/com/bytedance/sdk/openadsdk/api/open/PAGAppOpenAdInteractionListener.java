// Stand-in for Pangle's SDK, which no registry serves: the events of a shown app-open ad.
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.internal.Interaction;

public interface PAGAppOpenAdInteractionListener extends Interaction {
}

// Stand-in for Pangle's SDK, which no registry serves: the request of a rewarded ad's load.
package com.bytedance.sdk.openadsdk.api.reward;

public final class PAGRewardedRequest {
}

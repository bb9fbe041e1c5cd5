// Stand-in for Pangle's SDK, which no registry serves: the request of a native ad's load.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public final class PAGNativeRequest {
}

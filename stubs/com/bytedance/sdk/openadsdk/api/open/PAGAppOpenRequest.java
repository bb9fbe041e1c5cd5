// Stand-in for Pangle's SDK, which no registry serves: the request of a app-open ad's load.
package com.bytedance.sdk.openadsdk.api.open;

public final class PAGAppOpenRequest {
}

// Stand-in for Pangle's PAGConfig, which no registry serves: the type that this project's code
// passes on.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
}

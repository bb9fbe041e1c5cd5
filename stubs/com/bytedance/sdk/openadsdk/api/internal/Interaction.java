// Part of the stand-in for Pangle's SDK, which no registry serves: the events every format's
// interaction listener takes.
package com.bytedance.sdk.openadsdk.api.internal;

public interface Interaction {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}

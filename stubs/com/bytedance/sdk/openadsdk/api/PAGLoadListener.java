// Stand-in for Pangle's SDK, which no registry serves: the outcome of a load.
package com.bytedance.sdk.openadsdk.api;

public interface PAGLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(int code, String message);
}

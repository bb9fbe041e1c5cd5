// Stand-in for Pangle's SDK, which no registry serves: the win and loss notices of a bid the ad
// made from the device.
package com.bytedance.sdk.openadsdk.api;

public interface PAGClientBidding {
    void win(Double price);

    void loss(Double price, String reason, String winner);
}

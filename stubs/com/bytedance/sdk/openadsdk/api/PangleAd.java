// Stand-in for Pangle's SDK, which no registry serves: a loaded ad of any format.
package com.bytedance.sdk.openadsdk.api;

public interface PangleAd {
    /** What the load told of the ad: "price" (a bidding placement's price), "tag_id". */
    Object getExtraInfo(String key);
}

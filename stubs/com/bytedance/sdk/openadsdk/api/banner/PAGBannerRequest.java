// Stand-in for Pangle's SDK, which no registry serves: the request of a banner's load.
package com.bytedance.sdk.openadsdk.api.banner;

public final class PAGBannerRequest {
    final PAGBannerSize size;

    public PAGBannerRequest(PAGBannerSize size) {
        this.size = size;
    }
}

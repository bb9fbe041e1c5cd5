// Stand-in for Pangle's SDK, which no registry serves: an image of a native ad, by its address.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public final class PAGImageItem {
    private final String imageUrl;

    PAGImageItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

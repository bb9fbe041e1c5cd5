// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a native ad's media content
// (the stand-in's is an image, aspect ratio 1, no video).
package com.yandex.mobile.ads.nativeads;

public final class NativeAdMedia {
    private final float aspectRatio;
    private final boolean hasVideo;

    NativeAdMedia(float aspectRatio, boolean hasVideo) {
        this.aspectRatio = aspectRatio;
        this.hasVideo = hasVideo;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public boolean getHasVideo() {
        return hasVideo;
    }
}

// Stand-in for InMobi's SDK class com.inmobi.media.ads.nativeAd.InMobiNativeImage, which no
// registry serves: an image of a native ad, by its URL.
package com.inmobi.media.ads.nativeAd;

public final class InMobiNativeImage {
    private final String url;

    public InMobiNativeImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

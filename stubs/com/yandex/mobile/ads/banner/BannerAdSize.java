// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a banner's size in dp, fixed
// or inline. The factories are on BannerAdSize.a, Kotlin's (obfuscated) companion object.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    public static final Companion a = new Companion();

    final int width;
    final int height;
    final boolean inline;

    private BannerAdSize(int width, int height, boolean inline) {
        this.width = width;
        this.height = height;
        this.inline = inline;
    }

    @Override
    public String toString() {
        return (inline ? "inline " : "fixed ") + width + "x" + height;
    }

    public static final class Companion {
        private Companion() {
        }

        public BannerAdSize fixed(Context context, int width, int height) {
            return new BannerAdSize(width, height, false);
        }

        public BannerAdSize inline(Context context, int width, int height) {
            return new BannerAdSize(width, height, true);
        }
    }
}

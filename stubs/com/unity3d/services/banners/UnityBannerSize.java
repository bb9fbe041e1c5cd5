// Stand-in for Unity Ads' class com.unity3d.services.banners.UnityBannerSize, which no registry here
// serves: a banner's size in dp, with the standard (320x50) and leaderboard (728x90) sizes.
package com.unity3d.services.banners;

public class UnityBannerSize {
    public static final Companion Companion = new Companion();

    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static final class Companion {
        public UnityBannerSize getStandard() {
            return new UnityBannerSize(320, 50);
        }

        public UnityBannerSize getLeaderboard() {
            return new UnityBannerSize(728, 90);
        }
    }
}

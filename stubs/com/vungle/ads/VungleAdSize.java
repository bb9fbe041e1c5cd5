// Stand-in for the Vungle SDK's class com.vungle.ads.VungleAdSize, which no registry serves: a banner
// size in dp. Companion is Kotlin's companion object.
package com.vungle.ads;

public final class VungleAdSize {
    public static final Companion Companion = new Companion();
    public static final VungleAdSize BANNER = new VungleAdSize(320, 50);
    public static final VungleAdSize BANNER_LEADERBOARD = new VungleAdSize(728, 90);
    public static final VungleAdSize MREC = new VungleAdSize(300, 250);

    final int width;
    final int height;

    private VungleAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    public static final class Companion {
        private Companion() {
        }

        /** A flexible size of [width] x [height] dp, for inline placements. */
        public VungleAdSize getAdSizeWithWidthAndHeight(int width, int height) {
            return new VungleAdSize(width, height);
        }
    }
}

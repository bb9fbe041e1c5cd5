// Stand-in for the Bigo Ads SDK, which no registry serves: a banner's size in dp.
package sg.bigo.ads.api;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as [width] dp: 90 dp high from 728 dp on, else 50. */
    public static AdSize getAdaptiveAdSize(Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

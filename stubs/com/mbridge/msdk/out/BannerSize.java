// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: a banner's size type
// and its width and height in dp (MBBannerView sizes its text to them when both are positive).
package com.mbridge.msdk.out;

public class BannerSize {
    public static final int STANDARD_TYPE = 1;
    public static final int MEDIUM_TYPE = 2;
    public static final int SMART_TYPE = 3;
    public static final int LARGE_TYPE = 4;

    final int type;
    final int width;
    final int height;

    public BannerSize(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }
}

// Stand-in for the Maticoo SDK's class com.maticoo.sdk.core.imp.video.HybridAdView2, which no
// registry serves: only the members that this project's code calls. It does no work of the
// network's.
package com.maticoo.sdk.core.imp.video;

public class HybridAdView2 {
    /** The view's call of a named method with its arguments, which a merged consumer's case runs. */
    public static void d(HybridAdView2 view, int code, String first, String second, Object[] args) {
    }
}

// Stand-in for the YSO SDK's internal class com.ysocorp.ysonetwork.webview.YNWebToAndroid, which no
// registry serves: only the member that this project's code calls. It does no work of the
// network's.
package com.ysocorp.ysonetwork.webview;

public class YNWebToAndroid {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void e(YNWebToAndroid owner) {
    }
}

// Stand-in for the AppLovin SDK's internal class com.applovin.impl.adview.a, which no registry
// serves: only the members that this project's code calls. It does no work of the network's.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public class a {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void s(a owner, WebView webView) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void m(a owner) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void p(a owner) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(a owner, MotionEvent event) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void o(a owner, AppLovinAd ad) {
    }
}

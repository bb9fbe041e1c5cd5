// Stand-in for the Maticoo SDK's bundled player class com.maticoo.sdk.video.exo.text.webvtt.f,
// which no registry serves: a orders two WebVTT items. The stand-in knows no order between them, so
// every pair compares equal.
package com.maticoo.sdk.video.exo.text.webvtt;

public final class f {
    private f() {
    }

    public static int a(f left, f right) {
        return 0;
    }
}

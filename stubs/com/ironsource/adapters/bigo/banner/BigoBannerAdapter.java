// Stand-in for ironSource's Bigo banner adapter, which no registry serves: only the member that
// this project's code calls. It does no work of the network's.
package com.ironsource.adapters.bigo.banner;

public class BigoBannerAdapter {
    /** The adapter's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(BigoBannerAdapter adapter) {
    }
}

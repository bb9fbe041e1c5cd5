// Stand-in for Chartboost's SDK class com.chartboost.sdk.view.FullscreenAdActivity, which no
// registry serves: only the members that this project's code calls. It does no work of the
// network's.
package com.chartboost.sdk.view;

import com.chartboost.sdk.impl.l;

public class FullscreenAdActivity {
    /** The activity's step for l that a merged callback's case runs; the stand-in has none. */
    public static void a(l target) {
    }
}

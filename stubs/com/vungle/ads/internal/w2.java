// Stand-in for the Vungle SDK's internal class com.vungle.ads.internal.w2, which no registry serves:
// only the members that this project's code calls. It does no work of the network's.
package com.vungle.ads.internal;

import android.content.Context;

public class w2 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(w2 owner) {
    }

    /**
     * The SDK's task that a merged runnable's case runs; the stand-in has none. [callback] is the
     * project's VungleCallback, typed Object so that the stand-in needs none of the project's code.
     */
    public static void a(w2 owner, Context context, String value, Object callback) {
    }
}

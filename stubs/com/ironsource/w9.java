// Stand-in for the ironSource SDK's internal class com.ironsource.w9, which no registry serves:
// only the members that this project's code calls. It does no work of the network's.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class w9 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void e(w9 owner) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void g(w9 owner, IronSourceError error) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void h(w9 owner) {
    }
}

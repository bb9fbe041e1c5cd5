// Stand-in for InMobi's SDK class com.inmobi.media.Uc, which no registry serves: only the members
// that this project's code calls. It does no work of the network's.
package com.inmobi.media;

import com.inmobi.ads.InMobiNative;

public class Uc {
    /** The step for a native ad that a merged completion handler's case runs; the stand-in has none. */
    public static Object h(Uc owner, InMobiNative ad) {
        return kotlin.Unit.INSTANCE;
    }

    /** The InMobi task that a merged function's default case runs; it has nothing to give back. */
    public static Object a(Uc owner, Fk argument, InMobiNative ad) {
        return kotlin.Unit.INSTANCE;
    }
}

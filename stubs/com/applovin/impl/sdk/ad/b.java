// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.ad.b, which no registry
// serves: only the members that this project's code calls. It does no work of the network's.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.m5;

public class b {
    /** The ad's mapping of an m5 that a merged mapper's case runs; the stand-in maps to nothing. */
    public static Object v(b ad, m5 value) {
        return null;
    }

    /** The SDK's mapping of an m5 that a merged mapper's default case runs; the stand-in maps to nothing. */
    public static Object r(m5 value) {
        return null;
    }
}

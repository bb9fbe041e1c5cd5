// Stand-in for the ironSource SDK's internal class com.ironsource.nb, which no registry serves:
// only the member that this project's code calls. It does no work of the network's.
package com.ironsource;

import java.util.Map;

public class nb {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void e(nb owner, Map values) {
    }
}

// Stand-in for the ironSource SDK's internal class com.ironsource.Wd, which no registry serves:
// only the member that this project's code calls. It does no work of the network's.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class Wd {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void k(Wd owner, IronSourceError error) {
    }
}

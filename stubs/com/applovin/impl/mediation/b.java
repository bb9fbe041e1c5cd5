// Stand-in for the AppLovin SDK's internal class com.applovin.impl.mediation.b, which no registry
// serves: only the member that this project's code calls. It does no work of the network's.
package com.applovin.impl.mediation;

public class b {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(b owner, com.applovin.impl.g3 argument) {
    }
}

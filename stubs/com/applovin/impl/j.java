// Stand-in for the AppLovin SDK's internal class com.applovin.impl.j, which no registry serves:
// only the member that this project's code calls. It does no work of the network's.
package com.applovin.impl;

public class j {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(j owner, b listener, String first, String second) {
    }

    /** The listener type that the task is given. */
    public interface b {
    }
}

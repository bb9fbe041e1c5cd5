// Stand-in for the AppLovin SDK's internal class com.applovin.impl.x4, which no registry serves:
// only the members that this project's code calls. It does no work of the network's.
package com.applovin.impl;

import java.util.concurrent.Executor;

public class x4 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void e(x4 owner, Executor executor, b argument) {
    }

    /** The type that the task is given. */
    public interface b {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void d(x4 owner, b argument) {
    }
}

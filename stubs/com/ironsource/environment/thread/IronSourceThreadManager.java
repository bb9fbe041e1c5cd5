// Stand-in for the ironSource SDK's class com.ironsource.environment.thread.IronSourceThreadManager,
// which no registry serves: only the members that this project's code calls. It does no work of the
// network's.
package com.ironsource.environment.thread;

public class IronSourceThreadManager {
    /** Runs a task that the SDK hands to its threads; the stand-in runs it at once, on the caller's thread. */
    public static void c(Runnable task) {
        task.run();
    }

    public static class d {
        /** Calls off a task the SDK posted and has not run yet; the stand-in posts none. */
        public static void b(Runnable task) {
        }
    }
}

// Stand-in for the Cymevia SDK core's background task, which isn't in the tree: b is the step of a
// task that the core posts (unnamed.ActionRunnable3, type 0). Nothing in the tree makes a task or
// says what the step does, so it does nothing.
package com.cymevia.general.utils;

public class KPAsyncTask {
    public static void b(KPAsyncTask task) {
    }
}

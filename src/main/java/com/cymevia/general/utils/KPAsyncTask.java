package com.cymevia.general.utils;

/**
 * A background task of the SDK core. b is the step of a task that the core posts
 * (unnamed.ActionRunnable3, type 0). Nothing in the tree makes a task or says what the step does,
 * so it does nothing.
 */
public class KPAsyncTask {
    public static void b(KPAsyncTask task) {
    }
}

package com.velvovik.sdk.base;

import android.os.HandlerThread;
import android.os.Looper;

import com.velvovik.internal.threads.Executor2;

/**
 * The mediation SDK's threads: its own background thread for loads, network and parsing, and the
 * main thread for the app's callbacks.
 */
public final class AdsThreads {
    /** The SDK's background thread. */
    public static final Executor2 handler;
    /** The main thread. */
    public static final Executor2 uiExecutor = new Executor2(Looper.getMainLooper());

    static {
        HandlerThread thread = new HandlerThread("MediationAds");
        thread.start();
        handler = new Executor2(thread.getLooper());
    }

    private AdsThreads() {
    }

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs [task] on the main thread, after what is already queued there. */
    public static void post(Runnable task) {
        uiExecutor.post(task);
    }

    /** Runs [task] on the SDK's background thread. */
    public static void execute(Runnable task) {
        handler.post(task);
    }

    public static void runOnUiThread(Runnable task) {
        if (isUiThread()) task.run();
        else uiExecutor.post(task);
    }

    public static void runInBackground(Runnable task) {
        if (isUiThread()) handler.post(task);
        else task.run();
    }
}

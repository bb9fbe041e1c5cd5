package com.talmevex.adsdk.inner.events.executor;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs event work on one daemon background thread, in submission order.
 */
public final class EventExecutor {

    /** Delay before a retry runs. */
    public static final long RETRY_DELAY_MS = 1000L;

    private static final ScheduledExecutorService EXECUTOR =
            new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "talmevex-event");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    private EventExecutor() {
    }

    public static void post(Runnable runnable) {
        if (runnable != null) {
            EXECUTOR.execute(runnable);
        }
    }

    /** Runs the runnable on the event thread after {@link #RETRY_DELAY_MS}. */
    public static void postRetry(Runnable runnable) {
        if (runnable != null) {
            EXECUTOR.schedule(runnable, RETRY_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }
}

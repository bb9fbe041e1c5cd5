package com.talmevex.adsdk.base.common.task;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs SDK tasks by queue id. Queue 3 is the main thread; every other id shares one pool of
 * daemon background threads.
 */
public final class TaskExecutor {

    private static final int MAIN_QUEUE = 3;
    private static final int BACKGROUND_THREADS = 4;

    /** Created on first main-queue use, so background queues work without a main looper. */
    private static volatile Handler mainHandler;

    private static final ScheduledExecutorService BACKGROUND =
            new ScheduledThreadPoolExecutor(BACKGROUND_THREADS, new ThreadFactory() {
                private final AtomicInteger count = new AtomicInteger();

                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "talmevex-task-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            });

    /** Delayed background posts that have not run yet, so cancel can find them. */
    private static final Map<Runnable, Future<?>> PENDING = new HashMap<Runnable, Future<?>>();

    private TaskExecutor() {
    }

    /** Runs the runnable on the given queue as soon as possible. */
    public static void execute(int queue, Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (queue == MAIN_QUEUE) {
            mainHandler().post(runnable);
        } else {
            BACKGROUND.execute(runnable);
        }
    }

    /** Same as {@link #execute(int, Runnable)}. */
    public static void post(int queue, Runnable runnable) {
        execute(queue, runnable);
    }

    /**
     * Runs the runnable on the given queue after delayMillis. A later delayed background post of
     * the same runnable replaces the earlier one in the cancel bookkeeping.
     */
    public static void postDelayed(int queue, Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        if (queue == MAIN_QUEUE) {
            mainHandler().postDelayed(runnable, delayMillis);
            return;
        }
        // Scheduling and recording happen under the lock, so the task cannot run (and clear its
        // entry) before its future is recorded.
        synchronized (PENDING) {
            DelayedTask task = new DelayedTask(runnable);
            task.future = BACKGROUND.schedule(task, Math.max(0L, delayMillis),
                    TimeUnit.MILLISECONDS);
            PENDING.put(runnable, task.future);
        }
    }

    /**
     * Removes the runnable from the main queue and cancels its pending delayed background run.
     * A run that has already started is not interrupted.
     */
    public static void cancel(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        Handler handler = mainHandler;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        Future<?> future;
        synchronized (PENDING) {
            future = PENDING.remove(runnable);
        }
        if (future != null) {
            future.cancel(false);
        }
    }

    private static Handler mainHandler() {
        Handler handler = mainHandler;
        if (handler == null) {
            synchronized (TaskExecutor.class) {
                handler = mainHandler;
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                    mainHandler = handler;
                }
            }
        }
        return handler;
    }

    /** Wraps a delayed runnable and drops its bookkeeping entry when it runs. */
    private static final class DelayedTask implements Runnable {
        private final Runnable runnable;
        Future<?> future;

        DelayedTask(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            synchronized (PENDING) {
                if (PENDING.get(runnable) == future) {
                    PENDING.remove(runnable);
                }
            }
            runnable.run();
        }
    }
}

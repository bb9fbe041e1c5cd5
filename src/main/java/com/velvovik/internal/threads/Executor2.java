package com.velvovik.internal.threads;

import android.os.Handler;
import android.os.Looper;

import com.velvovik.sdk.base.CancellableTask;
import com.velvovik.sdk.base.Task;

/** A handler of the SDK's threads that schedules work in milliseconds and lets it be called off. */
public final class Executor2 extends Handler {
    public Executor2(Looper looper) {
        super(looper);
    }

    public boolean postDelayed(int delayMillis, Runnable task) {
        if (task instanceof CancellableTask) ((CancellableTask) task).setHandler(this);
        if (task instanceof ScheduledTask) ((ScheduledTask) task).cancelHandle = this;
        return postDelayed(task, delayMillis);
    }

    public Task schedule(int delayMillis, Runnable task) {
        postDelayed(delayMillis, task);
        if (task instanceof Task) return (Task) task;
        return () -> removeCallbacks(task);
    }
}

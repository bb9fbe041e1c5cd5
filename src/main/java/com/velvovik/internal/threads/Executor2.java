package com.velvovik.internal.threads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velvovik.sdk.base.CancellableTask;
import com.velvovik.sdk.base.Task;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A handler of the SDK's threads that schedules work in milliseconds and lets it be called off. A
 * CancellableTask given to schedule runs again at the same interval for as long as it is active.
 */
public final class Executor2 extends Handler {
    private final Map<Runnable, Integer> intervals = new WeakHashMap<>();

    public Executor2(Looper looper) {
        super(looper);
    }

    public boolean postDelayed(int delayMillis, Runnable task) {
        if (task instanceof CancellableTask) ((CancellableTask) task).setHandler(this);
        if (task instanceof ScheduledTask) ((ScheduledTask) task).cancelHandle = this;
        return postDelayed(task, delayMillis);
    }

    public Task schedule(int delayMillis, Runnable task) {
        if (task instanceof CancellableTask) {
            synchronized (intervals) {
                intervals.put(task, delayMillis);
            }
        }
        postDelayed(delayMillis, task);
        if (task instanceof Task) return (Task) task;
        return () -> removeCallbacks(task);
    }

    @Override
    public void dispatchMessage(Message message) {
        super.dispatchMessage(message);
        Runnable task = message.getCallback();
        if (!(task instanceof CancellableTask)) return;
        Integer interval;
        synchronized (intervals) {
            interval = intervals.get(task);
        }
        if (interval == null) return;
        if (((CancellableTask) task).isActive()) {
            postDelayed(task, interval);
        } else {
            synchronized (intervals) {
                intervals.remove(task);
            }
        }
    }
}

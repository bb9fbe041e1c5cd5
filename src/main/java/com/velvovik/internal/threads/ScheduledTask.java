package com.velvovik.internal.threads;

import android.os.Handler;

import com.velvovik.sdk.base.Task;

/** A task posted with a delay; cancel takes it off the handler it waits on. */
public abstract class ScheduledTask implements Runnable, Task {
    public Handler cancelHandle;

    @Override
    public void cancel() {
        Handler handler = cancelHandle;
        cancelHandle = null;
        if (handler != null) handler.removeCallbacks(this);
    }
}

package com.velvovik.sdk.base;

import com.velvovik.internal.threads.Executor2;

/** A timeout a request arms on a handler: it runs when the time is up unless removed first. */
public interface CancellableTask extends Task, Runnable {
    void setHandler(Executor2 handler);

    void removeHandler();

    boolean isScheduled();

    @Override
    default void cancel() {
        removeHandler();
    }
}

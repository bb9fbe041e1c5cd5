package com.velvovik.sdk.base;

import com.velvovik.internal.threads.Executor2;

/**
 * Work posted on a handler that it can call off: a request's timeout (removeHandler, isScheduled),
 * or a task the handler repeats at its interval while it is active (cancel, isActive). Each
 * implementer writes one name of each pair; the other hands on to it.
 */
public interface CancellableTask extends Task, Runnable {
    void setHandler(Executor2 handler);

    default void removeHandler() {
        cancel();
    }

    default boolean isScheduled() {
        return isActive();
    }

    @Override
    default void cancel() {
        removeHandler();
    }

    default boolean isActive() {
        return isScheduled();
    }
}

package com.velvovik.internal.services;

import android.os.SystemClock;

/** How long the app has been in front: time of the running stretch, and the stretches before. */
public final class SessionTimer {
    /** When the app came to the front (elapsedRealtime), 0 while it is not. */
    public volatile long resumedTime;
    public volatile long accumulatedTime;

    void onResumed() {
        if (resumedTime == 0L) resumedTime = SystemClock.elapsedRealtime();
    }

    void onPaused() {
        long resumed = resumedTime;
        if (resumed != 0L) accumulatedTime += SystemClock.elapsedRealtime() - resumed;
        resumedTime = 0L;
    }
}

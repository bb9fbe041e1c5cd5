package com.talmevex.adsdk.ad.interstitial.nativead;

import android.os.SystemClock;

import androidx.annotation.Nullable;

/**
 * Time an ad spends on screen per page, measured with SystemClock.elapsedRealtime(). One page is
 * current at a time; it runs while the screen is resumed.
 */
public final class PageTimeTracker {
    public final Page mainPage = new Page();
    public final Page secondaryPage = new Page();
    public final Page guidePage = new Page();
    public final Page detailPage = new Page();
    public final Page endPage = new Page();
    public final Page extraPage = new Page();
    @Nullable
    private Page current;

    /** Makes page the current one: the previous page stops and this one starts. */
    public synchronized void enter(Page page) {
        if (current != null && current != page) {
            current.stop();
        }
        current = page;
        page.start();
    }

    /** Starts counting page's time again (the screen resumed). */
    public synchronized void resume(Page page) {
        page.start();
    }

    /** Stops counting page's time (the screen stopped). */
    public synchronized void pause(Page page) {
        page.stop();
    }

    /** One page's accumulated time. */
    public static final class Page {
        private long accumulatedMs;
        /** When the running period started, -1 while stopped. */
        private long startedAt = -1;

        void start() {
            if (startedAt < 0) startedAt = SystemClock.elapsedRealtime();
        }

        void stop() {
            if (startedAt >= 0) {
                accumulatedMs += SystemClock.elapsedRealtime() - startedAt;
                startedAt = -1;
            }
        }
    }
}

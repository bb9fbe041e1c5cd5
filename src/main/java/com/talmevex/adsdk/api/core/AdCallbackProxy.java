/*
 * Forwards a load's success or failure to an optional app callback on the main thread: a call
 * already on the main thread runs at once, and a call from any other thread is posted. With no
 * callback, both methods return without doing anything.
 */
package com.talmevex.adsdk.api.core;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.api.AdError;
import com.talmevex.adsdk.api.AdLoadCallback;
import com.talmevex.adsdk.base.common.task.TaskExecutor;

/** Hands a load's result to the app's callback (if any) on the main thread. */
public final class AdCallbackProxy<U extends Ad> {
    @Nullable
    private final AdLoadCallback<U> callback;

    public AdCallbackProxy() {
        this(null);
    }

    public AdCallbackProxy(@Nullable AdLoadCallback<U> callback) {
        this.callback = callback;
    }

    public void onAdLoaded(final U ad) {
        // Checked before posting, so a proxy without a callback posts nothing.
        if (callback == null) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(ad);
            }
        });
    }

    public void onError(final AdError error) {
        if (callback == null) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the callback runs before this method returns; from other threads the
        // result arrives later, after the caller has moved on.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else TaskExecutor.post(3, runnable);
    }
}

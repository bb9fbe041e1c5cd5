/*
 * Carries a forwarder and its extras so that a later run calls the forwarder's callback's
 * onWarmupCompleted with exactly those extras.
 */
package unnamed;

import android.os.Bundle;

/** Tells the callback the browser's warmup completed. */
public final class WarmupCompletedRunnable implements Runnable {
    public final CallbackForwarder forwarder;
    public final Bundle extras;

    public WarmupCompletedRunnable(CallbackForwarder forwarder, Bundle extras) {
        this.forwarder = forwarder;
        this.extras = extras;
    }

    @Override
    public void run() {
        forwarder.callback.onWarmupCompleted(extras);
    }
}

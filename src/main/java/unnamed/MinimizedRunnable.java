/*
 * Carries a minimized event until run: only then is the forwarder's callback read, so the event
 * reaches whichever callback it holds.
 */
package unnamed;

import android.os.Bundle;

/** Tells the callback the tab was minimized. */
public final class MinimizedRunnable implements Runnable {
    public final CallbackForwarder forwarder;
    public final Bundle extras;

    public MinimizedRunnable(CallbackForwarder forwarder, Bundle extras) {
        this.forwarder = forwarder;
        this.extras = extras;
    }

    @Override
    public void run() {
        forwarder.callback.onMinimized(extras);
    }
}

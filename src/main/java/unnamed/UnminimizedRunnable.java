package unnamed;

import android.os.Bundle;

/** Tells the callback the tab was restored from minimized. */
public final class UnminimizedRunnable implements Runnable {
    public final CallbackForwarder forwarder;
    public final Bundle extras;

    public UnminimizedRunnable(CallbackForwarder forwarder, Bundle extras) {
        this.forwarder = forwarder;
        this.extras = extras;
    }

    @Override
    public void run() {
        forwarder.callback.onUnminimized(extras);
    }
}

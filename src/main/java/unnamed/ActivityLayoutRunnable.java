/*
 * Captures one layout report (bounds, state and extras) at construction. When run, it delivers the
 * same values in the same order to the forwarder's callback as onActivityLayout.
 */
package unnamed;

import android.os.Bundle;

/** Hands the tab's bounds and layout state to the callback. */
public final class ActivityLayoutRunnable implements Runnable {
    public final CallbackForwarder forwarder;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int state;
    public final Bundle extras;

    public ActivityLayoutRunnable(CallbackForwarder forwarder, int left, int top, int right, int bottom, int state, Bundle extras) {
        this.forwarder = forwarder;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.state = state;
        this.extras = extras;
    }

    @Override
    public void run() {
        // forwarder.callback is read when the task runs, not when it is built, so the callback
        // assigned at that moment gets the call.
        forwarder.callback.onActivityLayout(left, top, right, bottom, state, extras);
    }
}

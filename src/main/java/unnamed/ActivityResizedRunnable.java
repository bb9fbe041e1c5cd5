package unnamed;

import android.os.Bundle;

/** Hands the tab's new height and width, in that order, to the callback. */
public final class ActivityResizedRunnable implements Runnable {
    public final CallbackForwarder forwarder;
    public final int height;
    public final int width;
    public final Bundle extras;

    public ActivityResizedRunnable(CallbackForwarder forwarder, int height, int width, Bundle extras) {
        this.forwarder = forwarder;
        this.height = height;
        this.width = width;
        this.extras = extras;
    }

    @Override
    public void run() {
        forwarder.callback.onActivityResized(height, width, extras);
    }
}

/*
 * Carries a navigation event until run, when the forwarder's current callback gets the stored
 * event and extras.
 */
package unnamed;

import android.os.Bundle;

/** Hands a navigation event of the tab to the callback. */
public final class NavigationEventRunnable implements Runnable {
    public final CallbackForwarder forwarder;
    /**
     * An int code passed through to the callback unchanged.
     */
    public final int navigationEvent;
    public final Bundle extras;

    public NavigationEventRunnable(CallbackForwarder forwarder, int navigationEvent, Bundle extras) {
        this.forwarder = forwarder;
        this.navigationEvent = navigationEvent;
        this.extras = extras;
    }

    @Override
    public void run() {
        forwarder.callback.onNavigationEvent(navigationEvent, extras);
    }
}

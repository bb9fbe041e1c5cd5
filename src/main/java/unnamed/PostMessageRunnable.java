/*
 * The forwarder, message and extras are captured at construction, so run, called later by whatever
 * thread executes it, hands exactly those to the forwarder's callback.
 */
package unnamed;

import android.os.Bundle;

/** Hands a message the tab posted to the callback. */
public final class PostMessageRunnable implements Runnable {
    public final CallbackForwarder forwarder;
    public final String message;
    public final Bundle extras;

    public PostMessageRunnable(CallbackForwarder forwarder, String message, Bundle extras) {
        this.forwarder = forwarder;
        this.message = message;
        this.extras = extras;
    }

    @Override
    public void run() {
        forwarder.callback.onPostMessage(message, extras);
    }
}

/*
 * Carries a message-channel-ready event until run: run() reads the forwarder's callback only at
 * that moment and passes it the stored extras.
 */
package unnamed;

import android.os.Bundle;

/** Tells the callback the tab's message channel is ready. */
public final class MessageChannelReadyRunnable implements Runnable {
    public final CallbackForwarder forwarder;
    public final Bundle extras;

    public MessageChannelReadyRunnable(CallbackForwarder forwarder, Bundle extras) {
        this.forwarder = forwarder;
        this.extras = extras;
    }

    @Override
    public void run() {
        forwarder.callback.onMessageChannelReady(extras);
    }
}

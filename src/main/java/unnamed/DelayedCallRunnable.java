/*
 * When run, passes the stored delay in milliseconds to the listener reached through the owner's
 * client and its outer object.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class DelayedCallRunnable implements Runnable {
    public final CallbackOwner owner;
    public final long delayMillis;

    public DelayedCallRunnable(CallbackOwner owner, long delayMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        // The client is read when the runnable executes, not when it is built, so it must be set
        // by then.
        CallbackDispatcher.Client client = owner.client;
        int sdkInt = Util.SDK_INT;
        client.outer.listener.onDelay(delayMillis);
    }
}

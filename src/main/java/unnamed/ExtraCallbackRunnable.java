package unnamed;

import android.os.Bundle;

/** Hands a named extra callback of the tab to the callback. */
public final class ExtraCallbackRunnable implements Runnable {
    public final CallbackForwarder forwarder;
    public final String callbackName;
    public final Bundle args;

    public ExtraCallbackRunnable(CallbackForwarder forwarder, String callbackName, Bundle args) {
        this.forwarder = forwarder;
        this.callbackName = callbackName;
        this.args = args;
    }

    @Override
    public void run() {
        forwarder.callback.extraCallback(callbackName, args);
    }
}

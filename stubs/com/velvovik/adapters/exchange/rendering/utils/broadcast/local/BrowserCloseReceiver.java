// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: hears that the in-app
// browser opened by an ad was closed, and tells its listener.
package com.velvovik.adapters.exchange.rendering.utils.broadcast.local;

import android.content.Context;
import android.content.Intent;

public final class BrowserCloseReceiver extends BaseLocalReceiver {
    private final Runnable listener;

    /** The stand-in opens no browser, so it does not tell one ad's broadcasts from another's. */
    public BrowserCloseReceiver(int broadcastId, Runnable listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.run();
    }
}

// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: a receiver registered with
// the LocalBroadcastManager, which keeps the context it was registered with.
package com.velvovik.adapters.exchange.rendering.utils.broadcast.local;

import android.content.BroadcastReceiver;
import android.content.Context;

public abstract class BaseLocalReceiver extends BroadcastReceiver {
    /** Set while registered, so the receiver can be unregistered from the same manager. */
    public Context applicationContext;
}

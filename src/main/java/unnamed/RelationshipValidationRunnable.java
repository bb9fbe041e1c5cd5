/*
 * Carries one relationship validation's outcome to a callback: the constructor stores the
 * forwarder and four result values, and run later passes those four, unchanged and in order, to
 * the forwarder's callback.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

/** Hands the result of a relationship validation to the callback. */
public final class RelationshipValidationRunnable implements Runnable {
    public final CallbackForwarder forwarder;
    public final int relation;
    public final Uri requestedOrigin;
    public final boolean result;
    public final Bundle extras;

    public RelationshipValidationRunnable(CallbackForwarder forwarder, int relation, Uri requestedOrigin, boolean result, Bundle extras) {
        this.forwarder = forwarder;
        this.relation = relation;
        this.requestedOrigin = requestedOrigin;
        this.result = result;
        this.extras = extras;
    }

    @Override
    public void run() {
        // The callback is read from the forwarder only when run executes, not when this object is
        // built.
        forwarder.callback.onRelationshipValidationResult(relation, requestedOrigin, result, extras);
    }
}

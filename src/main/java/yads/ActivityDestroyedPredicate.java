/*
 * Checks whether an activity held by a weak reference is no longer usable, exposed as a shared
 * one-argument function instance.
 */
package yads;

import android.app.Activity;

import java.lang.ref.WeakReference;

import unnamed.ArityLambda;
import unnamed.OneArgFunction;

public final class ActivityDestroyedPredicate extends ArityLambda implements OneArgFunction {
    public static final ActivityDestroyedPredicate instance = new ActivityDestroyedPredicate();

    public ActivityDestroyedPredicate() {
        // Arity 1 matches the single argument invoke accepts.
        super(1);
    }

    // True when the referenced activity is gone, finishing or destroyed.
    @Override
    public final Object invoke(Object reference) {
        // The argument must be a WeakReference to an Activity, or the casts throw
        // ClassCastException.
        Activity activity = (Activity) ((WeakReference) reference).get();
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}

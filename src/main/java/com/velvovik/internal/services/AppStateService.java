package com.velvovik.internal.services;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.velvovik.internal.WeakReferenceHolder;
import com.velvovik.mediation.ContextService;

import java.lang.ref.WeakReference;

/**
 * The app's state as ads need it: the application, the current activity, and whether the app is
 * paused (no activity resumed). The activity is the last one resumed, or the one an ad is shown
 * from.
 */
public final class AppStateService implements ContextService, Application.ActivityLifecycleCallbacks {
    public final WeakReferenceHolder activity = new WeakReferenceHolder(null);
    public Application application;
    public volatile boolean paused = true;

    void attach(Application application) {
        if (this.application == application) return;
        if (this.application != null) this.application.unregisterActivityLifecycleCallbacks(this);
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public Activity getActivity() {
        WeakReference ref = (WeakReference) activity.ref;
        return ref != null ? (Activity) ref.get() : null;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    /** True while an activity of the app is resumed. */
    public boolean isActive() {
        return !paused;
    }

    @Override
    public void onActivityResumed(Activity resumed) {
        activity.ref = new WeakReference<>(resumed);
        paused = false;
        ServiceLocator.sessionTimer.onResumed();
    }

    @Override
    public void onActivityPaused(Activity pausedActivity) {
        paused = true;
        ServiceLocator.sessionTimer.onPaused();
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        if (getActivity() == null) activity.ref = new WeakReference<>(created);
    }

    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity current, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (getActivity() == destroyed) activity.ref = null;
    }
}

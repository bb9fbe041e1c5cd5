package com.talmevex.adsdk.base.common.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Keeps the application context and tracks the currently resumed activity through activity
 * lifecycle callbacks. The activity is held weakly.
 */
public final class ContextProvider {

    @Nullable
    private static volatile Context appContext;
    @Nullable
    private static volatile WeakReference<Activity> currentActivity;
    /** The Application whose activities are tracked. */
    @Nullable
    private static Application trackedApp;

    private ContextProvider() {
    }

    /**
     * Stores the application context and, on the first call that reaches an Application,
     * registers the lifecycle callbacks on it. Later calls for that Application only refresh the
     * stored context.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        Context application = context.getApplicationContext();
        appContext = application != null ? application : context;

        Application app = null;
        if (application instanceof Application) {
            app = (Application) application;
        } else if (context instanceof Activity) {
            app = ((Activity) context).getApplication();
        }
        if (app == null) {
            return;
        }
        synchronized (ContextProvider.class) {
            if (trackedApp == app) {
                return;
            }
            trackedApp = app;
            currentActivity = null;
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity,
                    @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                currentActivity = new WeakReference<Activity>(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                clearIfCurrent(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity,
                    @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                clearIfCurrent(activity);
            }
        });
    }

    /** The currently resumed activity, or null when none is resumed or it was collected. */
    @Nullable
    public static Activity getActivityContext() {
        WeakReference<Activity> ref = currentActivity;
        return ref == null ? null : ref.get();
    }

    /** The application context given to {@link #init(Context)}, or null before it. */
    @Nullable
    public static Context getFallbackContext() {
        return appContext;
    }

    private static void clearIfCurrent(Activity activity) {
        WeakReference<Activity> ref = currentActivity;
        if (ref != null && ref.get() == activity) {
            currentActivity = null;
        }
    }
}

// Part of the stand-in for InMobi's SDK, which no registry serves: the SDK's state. It holds the
// application Context once InMobiSdk.init succeeded, the app's activity in front (InMobi shows
// its full-screen ads in an activity of its own; the stand-in's dialog goes over the app's), and
// the test's handle on the full-screen ad
// on screen (getShowing(): click() and close(), which call the ad's listener directly).
// reset() forgets it all.
package com.inmobi.ads.internal;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Bundle;
import android.os.Looper;

import java.lang.ref.WeakReference;

public final class SdkState {
    private static volatile Context context;
    private static volatile Showing showing;
    private static volatile WeakReference<Activity> resumed;

    private SdkState() {
    }

    /** Runs an SDK callback on the main thread. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The application Context once init succeeded, else null. */
    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
        if (appContext instanceof Application) ((Application) appContext).registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    /** The app's resumed activity, or null. */
    public static Activity currentActivity() {
        return resumed != null ? resumed.get() : null;
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static void reset() {
        context = null;
        showing = null;
    }

    public static Showing getShowing() {
        return showing;
    }

    /** Registers the ad that has just been shown in dialog. */
    public static void setShowing(Dialog dialog, Runnable onClick, Runnable onClose) {
        showing = new Showing(dialog, onClick, onClose);
    }

    /** The full-screen ad on screen. */
    public static final class Showing {
        private final Dialog dialog;
        private final Runnable onClick;
        private final Runnable onClose;

        Showing(Dialog dialog, Runnable onClick, Runnable onClose) {
            this.dialog = dialog;
            this.onClick = onClick;
            this.onClose = onClose;
        }

        public void click() {
            onClick.run();
        }

        /** The user watched the ad to the end and closed it. */
        public void close() {
            if (showing == this) showing = null;
            dialog.dismiss();
            onClose.run();
        }
    }

    private static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            resumed = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (currentActivity() == activity) resumed = null;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

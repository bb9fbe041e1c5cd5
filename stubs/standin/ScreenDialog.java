// The part that several ad-SDK stand-ins in stubs/ share (their SDKs are not served): a full-screen
// ad shown as a dialog with a text over an activity (a tap on it clicks), the test's handle on it
// (close(): watched to the end and closed, once; click()), and the app's resumed activity that
// such ads show over.
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class ScreenDialog {
    private final Dialog dialog;
    private final Runnable onClick;
    private final Runnable onClose;
    private boolean closed;

    private ScreenDialog(Dialog dialog, Runnable onClick, Runnable onClose) {
        this.dialog = dialog;
        this.onClick = onClick;
        this.onClose = onClose;
    }

    /** Shows [text] in a dialog over [target]; throws when the dialog cannot be shown. */
    public static ScreenDialog show(Context target, String text, Runnable onClick, Runnable onClose) {
        TextView view = new TextView(target);
        view.setText(text);
        Dialog dialog = new Dialog(target);
        dialog.setContentView(view);
        dialog.show();
        ScreenDialog shown = new ScreenDialog(dialog, onClick, onClose);
        view.setOnClickListener(tap -> shown.click());
        return shown;
    }

    /** [showing] unless it is null or closed. */
    public static ScreenDialog open(ScreenDialog showing) {
        return showing == null || showing.closed ? null : showing;
    }

    public void click() {
        onClick.run();
    }

    /** The user watched the ad to the end and closed it; a second close does nothing. */
    public void close() {
        if (closed) return;
        closed = true;
        dialog.dismiss();
        onClose.run();
    }

    /** Follows the activities of one Application: the one resumed, if any. */
    public static final class Resumed implements Application.ActivityLifecycleCallbacks {
        private Application app;
        private volatile WeakReference<Activity> resumed;

        /** Follows [appContext]'s activities (an Application) from now on, instead of any before. */
        public synchronized void track(Context appContext) {
            if (!(appContext instanceof Application) || appContext == app) return;
            stop();
            app = (Application) appContext;
            app.registerActivityLifecycleCallbacks(this);
        }

        public synchronized void stop() {
            if (app != null) app.unregisterActivityLifecycleCallbacks(this);
            app = null;
            resumed = null;
        }

        /** The resumed activity, or null. */
        public Activity current() {
            WeakReference<Activity> ref = resumed;
            return ref != null ? ref.get() : null;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumed = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (current() == activity) resumed = null;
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

// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.l, which no registry serves:
// the internal SDK behind AppLovinSdk. It keeps the application context, the settings (q0) and the
// activity last resumed, over which the SDK's full-screen ads show. get() is the process's one,
// for the ad views and ads that are made without a context.
package com.applovin.impl.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.applovin.impl.d5;
import com.applovin.sdk.AppLovinSdk;

import java.lang.ref.WeakReference;

public class l {
    private static volatile l current;

    private final Context context;
    private final d5 settings = new d5();
    private volatile WeakReference<Activity> topActivity = new WeakReference<>(null);

    public l(Context context) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
        if (context instanceof Activity) topActivity = new WeakReference<>((Activity) context);
        if (this.context instanceof Application) {
            ((Application) this.context).registerActivityLifecycleCallbacks(new ActivityTracker());
        }
        current = this;
    }

    /**
     * The process's internal SDK. Before AppLovinSdk.getInstance was called, the SDK is started
     * with the process's application, as the ads made without a context need one.
     */
    public static l get() {
        l sdk = current;
        if (sdk != null) return sdk;
        Context application;
        try {
            application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The AppLovin SDK has no context: call AppLovinSdk.getInstance first", e);
        }
        return AppLovinSdk.getInstance(application).a();
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void k(l sdk) {
    }

    /** Lets go of a loaded ad that the mediation took over; this stand-in holds on to none. */
    public void a(com.applovin.impl.c3 ad) {
    }

    /** The SDK's settings. */
    public d5 q0() {
        return settings;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** Where a full-screen ad shows: the given activity, else the one last resumed, else the application. */
    public Context showContext(Activity activity) {
        if (activity != null) return activity;
        Activity top = topActivity.get();
        return top != null ? top : context;
    }

    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (topActivity.get() == activity) topActivity = new WeakReference<>(null);
        }
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void i(l sdk) {
    }
}

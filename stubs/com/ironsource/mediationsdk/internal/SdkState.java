// Stand-in for ironSource/LevelPlay's SDK-wide state (internal), which no registry here serves: the one
// init flag shared by LevelPlay, the demand-only IronSource API and the ironsourceads loaders, the load
// rule, the main-thread helper and the impression listeners. reset() forgets all of it (for tests).
package com.ironsource.mediationsdk.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkState {
    public static final List<LevelPlayImpressionDataListener> IMPRESSION_LISTENERS = new CopyOnWriteArrayList<>();

    /** A loaded demand-only full-screen ad, keyed by "is:"/"rv:" + instance id. */
    public static final class DemandAd {
        public final Activity loadActivity;
        public boolean shown;

        public DemandAd(Activity loadActivity) {
            this.loadActivity = loadActivity;
        }
    }

    public static final Map<String, DemandAd> DEMAND_ADS = new ConcurrentHashMap<>();
    public static final Map<String, View> DEMAND_BANNERS = new ConcurrentHashMap<>();

    private static volatile boolean initialized;
    private static volatile Context appContext;
    private static volatile String appKey;

    private SdkState() {
    }

    public static void initialize(Context context, String key) {
        if (context instanceof Activity) ContextProvider.getInstance().updateActivity((Activity) context);
        appContext = context != null ? context.getApplicationContext() : null;
        appKey = key;
        initialized = true;
    }

    /** The app key of the init, or null before it. */
    public static String appKey() {
        return appKey;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Forgets the init, the listeners and every registry of the stand-in. */
    public static void reset() {
        initialized = false;
        appContext = null;
        appKey = null;
        IMPRESSION_LISTENERS.clear();
        DEMAND_ADS.clear();
        DEMAND_BANNERS.clear();
        CustomNetworkRegistry.clear();
        LevelPlayEngine.clearAdapters();
        FullScreenAds.clear();
        ContextProvider.getInstance().updateActivity(null);
    }

    public static Context context() {
        return appContext;
    }

    /** The activity to show on: the last one given to ContextProvider (or to init), if any. */
    public static Activity activity() {
        return ContextProvider.getInstance().getCurrentActiveActivity();
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The load rule for a unit / instance id; null when the ad loads. */
    public static IronSourceError loadError(String id) {
        if (!initialized) return new IronSourceError(IronSourceError.ERROR_CODE_INIT_FAILED, "SDK not initialized");
        String key = id != null ? id : "";
        if (key.contains("nofill")) return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show");
        if (key.contains("error")) return new IronSourceError(IronSourceError.ERROR_CODE_GENERIC, "Internal error");
        return null;
    }

    /** The load rule for ad-markup loads: an empty markup fails before the id rule. */
    public static IronSourceError loadError(String id, String adm) {
        if (initialized && (adm == null || adm.isEmpty())) {
            return new IronSourceError(IronSourceError.ERROR_CODE_GENERIC, "Invalid ad markup");
        }
        return loadError(id);
    }

    public static void reportImpression(LevelPlayAdInfo info) {
        for (LevelPlayImpressionDataListener listener : IMPRESSION_LISTENERS) {
            listener.onImpressionSuccess(new LevelPlayImpressionData(info));
        }
    }

    /** A stand-in banner creative: a TextView whose click is the ad click. */
    public static TextView bannerCreative(Context context, String unit, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("Banner ad " + unit);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /** Runs shown once the host is (or next gets) attached to a window, on the main thread. */
    public static void whenAttached(View host, Runnable shown) {
        if (host.isAttachedToWindow()) {
            post(shown);
            return;
        }
        host.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}

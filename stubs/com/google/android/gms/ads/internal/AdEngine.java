// Part of the stand-in for Google Mobile Ads, which no registry serves here: what its loads share.
// Every answer comes on the main thread. A request whose bid ad string is empty fails (11, invalid
// ad string); a unit with a custom event (MediationRegistry) loads through its adapter, made by
// reflection and initialized once per class; any other unit follows one rule: an id containing
// "nofill" gets no fill (3), one containing "error" an internal error (0), any other Google's own ad.
// A custom event's failed load is a no fill (3, "No ad config.") caused by the adapter's error.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.regex.Pattern;

public final class AdEngine {
    /** The domain of the SDK's own errors. */
    public static final String DOMAIN = "com.google.android.gms.ads";

    private static final String TAG = "Ads";
    private static final String APPLICATION_ID_KEY = "com.google.android.gms.ads.APPLICATION_ID";
    private static final Pattern APPLICATION_ID = Pattern.compile("ca-app-pub-\\d{16}~\\d{10}");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> INITIALIZED_ADAPTERS = ConcurrentHashMap.newKeySet();
    /** Per adapter class being initialized, the loads waiting for it. */
    private static final Map<String, List<Runnable>> INITIALIZING = new ConcurrentHashMap<>();

    private AdEngine() {
    }

    /** How one load hears its answer, on the main thread. */
    public interface Load {
        /** Google's own ad filled the load. */
        void onOwnAd(ResponseInfo responseInfo);

        /** The unit's custom event's adapter is ready: the format asks it to load. */
        void onMediated(Mediated mediated);

        void onFailure(LoadAdError error);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Runs [task] now on the main thread, else posts it there. */
    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else MAIN.post(task);
    }

    /**
     * Throws IllegalStateException unless the app's manifest meta-data holds a valid application id
     * (ca-app-pub-<16 digits>~<10 digits>): without one the SDK refuses to start.
     */
    public static void checkApplicationId(Context context) {
        Bundle metaData;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            metaData = null;
        }
        Object id = metaData != null ? metaData.get(APPLICATION_ID_KEY) : null;
        if (!(id instanceof String) || !APPLICATION_ID.matcher((String) id).matches()) {
            throw new IllegalStateException("The Google Mobile Ads SDK was initialized incorrectly: the application ID ("
                    + APPLICATION_ID_KEY + " in the manifest's meta-data) is missing or invalid: " + id);
        }
    }

    /** The revenue of Google's own ad's impression. */
    public static AdValue ownValue() {
        return new AdValue(AdValue.PrecisionType.PRECISE, "USD", 1000);
    }

    /** The revenue of a custom event's impression: unknown. */
    public static AdValue mediatedValue() {
        return new AdValue(AdValue.PrecisionType.UNKNOWN, "USD", 0);
    }

    /** Answers the load of [adUnitId] ([format]) on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, AdFormat format, Load load) {
        post(() -> {
            String adString = request != null ? request.getAdString() : null;
            if (adString != null && adString.isEmpty()) {
                load.onFailure(error(AdRequest.ERROR_CODE_INVALID_AD_STRING, "Invalid ad string.", null));
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                load.onFailure(error(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: missing ad unit ID.", null));
                return;
            }
            MediationRegistry.Entry entry = MediationRegistry.get(adUnitId);
            if (entry != null) {
                loadMediated(context, entry, request, format, load);
            } else if (adUnitId.contains("nofill")) {
                load.onFailure(error(AdRequest.ERROR_CODE_NO_FILL, "No fill.", null));
            } else if (adUnitId.contains("error")) {
                load.onFailure(error(AdRequest.ERROR_CODE_INTERNAL_ERROR, "Internal error.", null));
            } else {
                load.onOwnAd(responseInfo(AdMobAdapter.class.getName(), new Bundle()));
            }
        });
    }

    private static LoadAdError error(int code, String message, AdError cause) {
        return new LoadAdError(code, message, DOMAIN, cause, null);
    }

    private static LoadAdError noAdConfig(AdError cause) {
        return error(AdRequest.ERROR_CODE_NO_FILL, "No ad config.", cause);
    }

    private static ResponseInfo responseInfo(String adapterClassName, Bundle credentials) {
        return new ResponseInfo(UUID.randomUUID().toString(), new AdapterResponseInfo(adapterClassName, credentials));
    }

    /** Makes the event's adapter, initializes its class the first time, then hands it to [load]. */
    private static void loadMediated(Context context, MediationRegistry.Entry entry, AdRequest request,
                                     AdFormat format, Load load) {
        String className = entry.adapterClassName;
        Adapter adapter;
        try {
            Class<?> type = Class.forName(className);
            if (!Adapter.class.isAssignableFrom(type)) {
                throw new ClassCastException(className + " is not a mediation Adapter");
            }
            adapter = (Adapter) type.getConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            load.onFailure(noAdConfig(new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR,
                    "Could not create adapter " + className + ": " + e, DOMAIN)));
            return;
        }
        Bundle extras = request != null ? request.getNetworkExtrasBundle(adapter.getClass()) : null;
        Mediated mediated = new Mediated(adapter, context, entry, extras,
                request != null ? request.getAdString() : null);
        Runnable start = () -> load.onMediated(mediated);
        if (INITIALIZED_ADAPTERS.contains(className)) {
            start.run();
            return;
        }
        List<Runnable> waiting = INITIALIZING.get(className);
        if (waiting != null) {
            waiting.add(start);
            return;
        }
        waiting = new ArrayList<>();
        waiting.add(start);
        INITIALIZING.put(className, waiting);
        InitializationCompleteCallback done = new InitializationCompleteCallback() {
            @Override
            public void onInitializationSucceeded() {
                post(() -> initialized(className));
            }

            @Override
            public void onInitializationFailed(String error) {
                Log.w(TAG, className + " failed to initialize: " + error);
                post(() -> initialized(className));
            }
        };
        try {
            adapter.initialize(context, done, Collections.singletonList(
                    new MediationConfiguration(format, entry.serverParameters())));
        } catch (RuntimeException e) {
            Log.w(TAG, className + " failed to initialize", e);
            initialized(className);
        }
    }

    private static void initialized(String className) {
        List<Runnable> waiting = INITIALIZING.remove(className);
        if (waiting == null) return;
        INITIALIZED_ADAPTERS.add(className);
        for (Runnable start : waiting) start.run();
    }

    /** Forgets which adapter classes were initialized. */
    static void reset() {
        INITIALIZED_ADAPTERS.clear();
        INITIALIZING.clear();
    }

    /** One load going through a custom event's adapter. */
    public static final class Mediated {
        public final Adapter adapter;
        public final Context context;
        private final MediationRegistry.Entry entry;
        private final Bundle mediationExtras;
        private final String bidResponse;
        private final AtomicBoolean answered = new AtomicBoolean();

        private Mediated(Adapter adapter, Context context, MediationRegistry.Entry entry, Bundle mediationExtras,
                         String bidResponse) {
            this.adapter = adapter;
            this.context = context;
            this.entry = entry;
            this.mediationExtras = mediationExtras;
            this.bidResponse = bidResponse;
        }

        public Bundle serverParameters() {
            return entry.serverParameters();
        }

        /** The AdRequest's extras bundle for the adapter's class, or null. */
        public Bundle mediationExtras() {
            return mediationExtras;
        }

        public String bidResponse() {
            return bidResponse;
        }

        /** The loaded ad's response info: the adapter's class, its server parameters as credentials. */
        public ResponseInfo responseInfo() {
            return AdEngine.responseInfo(entry.adapterClassName, entry.serverParameters());
        }

        /**
         * The load callback given to the adapter. Its first answer counts: a success gives back
         * [events] and tells [loaded] on the main thread; a failure tells [failed] the load's error
         * there.
         */
        public <A, C> MediationAdLoadCallback<A, C> callback(C events, Consumer<A> loaded, Consumer<LoadAdError> failed) {
            return new MediationAdLoadCallback<A, C>() {
                @Override
                public C onSuccess(A mediationAd) {
                    if (answered.compareAndSet(false, true)) post(() -> loaded.accept(mediationAd));
                    return events;
                }

                @Override
                public void onFailure(AdError adError) {
                    if (answered.compareAndSet(false, true)) post(() -> failed.accept(noAdConfig(adError)));
                }
            };
        }
    }
}

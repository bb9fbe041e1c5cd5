// Part of the stand-in for AppLovin MAX, which no registry serves: what MAX's ads share. Their
// answers come on the main thread (post). A unit that AppLovin fills follows one rule
// (plainLoadError): an id containing "nofill" gets no fill (204), one containing "error" (or none)
// an internal error (-1), any other an ad. A custom network's unit (MediationRegistry) loads
// through its adapter, made here by reflection and initialized once per adapter class.
package com.applovin.impl.mediation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.impl.sdk.l;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MediationService {
    public static final String NETWORK_NAME = "AppLovin";
    public static final int NO_FILL = 204;
    public static final int INTERNAL_ERROR = -1;

    private static final String TAG = "AppLovinSdk";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> INITIALIZED = ConcurrentHashMap.newKeySet();
    /** Per adapter class being initialized, the loads waiting for it. */
    private static final Map<String, List<Runnable>> INITIALIZING = new ConcurrentHashMap<>();

    private MediationService() {
    }

    /** Hears the adapter a custom network's load goes through, or why there is none. */
    public interface AdapterCallback {
        void onAdapter(MaxAdapter adapter);

        void onFailure(MaxError error);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** The error of a load of a unit AppLovin fills, or null when the unit fills. */
    public static MaxError plainLoadError(String adUnitId) {
        if (adUnitId != null && adUnitId.contains("nofill")) {
            return new MaxErrorImpl(NO_FILL, "No Fill", failedWaterfall(NETWORK_NAME, null));
        }
        if (adUnitId == null || adUnitId.contains("error")) {
            return new MaxErrorImpl(INTERNAL_ERROR, "Internal error", failedWaterfall(NETWORK_NAME, null));
        }
        return null;
    }

    /** A custom network's failed load as MAX reports it: the adapter error's code and message. */
    public static MaxError loadError(MediationRegistry.Entry entry, MaxAdapterError error) {
        return new MaxErrorImpl(error.getCode(), error.getMessage(),
                failedWaterfall(entry.networkName(), entry.adapterClassName));
    }

    /** A custom network's failed show as MAX reports it. */
    public static MaxError displayError(MaxAdapterError error) {
        return new MaxErrorImpl(error.getCode(), error.getMessage(), null);
    }

    public static MaxAdWaterfallInfo failedWaterfall(String networkName, String adapterClassName) {
        return new MaxAdWaterfallInfo(List.of(new MaxNetworkResponseInfo(
                MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD,
                new MaxMediatedNetworkInfo(networkName, adapterClassName))));
    }

    /** The creative id an adapter gave with its ad, or null. */
    public static String creativeId(Bundle extraInfo) {
        return extraInfo != null ? extraInfo.getString("creative_id") : null;
    }

    /**
     * On the main thread: makes the unit's adapter (with its AppLovinSdk constructor if it has one,
     * else its no-argument one) and, the first time for its class, initializes it. The callback
     * hears the adapter once it is initialized (whatever the status), on the main thread.
     */
    public static void createAdapter(MediationRegistry.Entry entry, Activity activity, AdapterCallback callback) {
        String className = entry.adapterClassName;
        MaxAdapter adapter;
        try {
            adapter = instantiate(className);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            callback.onFailure(new MaxErrorImpl(INTERNAL_ERROR, "Failed to create adapter " + className + ": " + e,
                    failedWaterfall(entry.networkName(), className)));
            return;
        }
        Runnable load = () -> callback.onAdapter(adapter);
        if (INITIALIZED.contains(className)) {
            load.run();
            return;
        }
        List<Runnable> waiting = INITIALIZING.get(className);
        if (waiting != null) {
            waiting.add(load);
            return;
        }
        waiting = new ArrayList<>();
        waiting.add(load);
        INITIALIZING.put(className, waiting);
        MaxAdapter.OnCompletionListener completion = (status, errorMessage) -> post(() -> {
            if (status == MaxAdapter.InitializationStatus.INITIALIZED_FAILURE) {
                Log.w(TAG, className + " failed to initialize: " + errorMessage);
            }
            initialized(className);
        });
        try {
            adapter.initialize(parameters(entry, null, Collections.emptyMap()), activity, completion);
        } catch (RuntimeException e) {
            Log.w(TAG, className + " failed to initialize", e);
            initialized(className);
        }
    }

    private static void initialized(String className) {
        List<Runnable> waiting = INITIALIZING.remove(className);
        if (waiting == null) return;
        INITIALIZED.add(className);
        for (Runnable load : waiting) load.run();
    }

    private static MaxAdapter instantiate(String className) throws ReflectiveOperationException {
        Class<?> type = Class.forName(className);
        if (!MaxAdapter.class.isAssignableFrom(type)) {
            throw new ClassCastException(className + " is not a MaxAdapter");
        }
        Constructor<?> withSdk;
        try {
            withSdk = type.getConstructor(AppLovinSdk.class);
        } catch (NoSuchMethodException e) {
            return (MaxAdapter) type.getConstructor().newInstance();
        }
        return (MaxAdapter) withSdk.newInstance(AppLovinSdk.getInstance(l.get().getApplicationContext()));
    }

    /** What the adapter is given: the unit's configuration and the ad's local extra parameters. */
    public static Parameters parameters(MediationRegistry.Entry entry, MaxAdFormat format, Map<String, Object> localExtras) {
        return new Parameters(entry, format, localExtras);
    }

    /** Forgets which adapter classes were initialized. */
    static void reset() {
        INITIALIZED.clear();
        INITIALIZING.clear();
    }

    /** The parameters of an adapter's initialize, load and show. */
    public static final class Parameters implements MaxAdapterResponseParameters, MaxAdapterInitializationParameters {
        private final MediationRegistry.Entry entry;
        private final MaxAdFormat format;
        private final Map<String, Object> localExtras;

        private Parameters(MediationRegistry.Entry entry, MaxAdFormat format, Map<String, Object> localExtras) {
            this.entry = entry;
            this.format = format;
            this.localExtras = Collections.unmodifiableMap(new HashMap<>(localExtras));
        }

        @Override
        public String getAdUnitId() {
            return entry.adUnitId;
        }

        @Override
        public String getThirdPartyAdPlacementId() {
            return entry.thirdPartyPlacementId;
        }

        @Override
        public Bundle getCustomParameters() {
            return new Bundle(entry.customParameters);
        }

        @Override
        public Map<String, Object> getLocalExtraParameters() {
            return localExtras;
        }

        @Override
        public MaxAdFormat getAdFormat() {
            return format;
        }

        @Override
        public String getBidResponse() {
            return null;
        }
    }
}

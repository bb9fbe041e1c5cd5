package com.velvovik.internal.main;

import android.content.Context;

import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.mediation.CasInitializer;
import com.velvovik.internal.mediation.MediationManagerImpl;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.sdk.android.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import unnamed.AdLog;
import unnamed.AdError2;
import unnamed.InitListener;
import unnamed.InitResult;

/**
 * A manager's initialization, run on the SDK's thread: fetches the remote config of its CAS id
 * (the velvovik_config_url setting), tried again retryCount times when it fails, sets it up, and
 * tells the initializer's listener how it ended.
 */
public final class InitTask {
    private InitTask() {
    }

    public static void run(CasInitializer initializer, MediationManagerImpl manager, Context context) {
        String error = load(manager, context, initializer.retryCount);
        InitListener listener = initializer.listener;
        if (listener != null) {
            listener.onInitialized(new InitResult(error, manager));
        }
        report(manager, error);
    }

    /**
     * The SDK adapter's initialization again, after a failed one (MainAdAdapter.initAds): loads the
     * config as [run] does and reports only to the adapter's requests; the app's listener was told.
     */
    public static void reload(MediationManagerImpl manager, Context context) {
        report(manager, load(manager, context, manager.retryCount));
    }

    /** Fetches and applies the config, tried again [retryCount] times; the last error, or null. */
    private static String load(MediationManagerImpl manager, Context context, int retryCount) {
        String url = String.format(context.getString(R.string.velvovik_config_url), manager.casId);
        String error = null;
        for (int attempt = 0; ; attempt++) {
            try {
                manager.adapter.applyConfig(new MainAdapterSet(new JSONObject(fetch(url))));
                ServiceLocator.initStatus = 1;
                error = null;
                break;
            } catch (Exception e) {
                error = e.getMessage() == null ? e.toString() : e.getMessage();
                AdLog.log(manager.casId, "Config load failed: " + error, android.util.Log.WARN);
                if (attempt >= retryCount) {
                    ServiceLocator.initStatus = 2;
                    break;
                }
            }
        }
        return error;
    }

    private static void report(MediationManagerImpl manager, String error) {
        // The ad requests that wait for the SDK's own adapter go on, or fail with the error.
        AdapterWrapper wrapper = manager.adapter.getConfig$com_velvovik_sdk_android_release();
        if (error == null) {
            wrapper.onInitSuccess();
            // In debug mode, the app's app-ads.txt is checked once the SDK has its config.
            if (ServiceLocator.isDebugMode()) {
                com.velvovik.sdk.base.AdsThreads.execute(new unnamed.AppAdsChecker(new com.velvovik.internal.integration.IntegrationReport(), 1));
            }
        } else {
            wrapper.onError(new AdError2(0, error));
        }
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Config server answered " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}

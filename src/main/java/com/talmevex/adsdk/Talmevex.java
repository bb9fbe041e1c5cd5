/*
 * Initializes the SDK and sends ad requests to the ad server over plain HttpURLConnection calls.
 * initialize stores the application context and app id in static fields, sets up ConfigManager and
 * the event queue, then fetches the server config on a background task before posting success.
 * dispatchRequest treats a stored context as the sign of initialization, so it works as soon as
 * initialize has run its synchronous part, without waiting for the initialized flag. The privacy
 * flags are static state that each request task reads when it builds its body. Every listener and
 * callback call is posted with TaskExecutor.post(3, ...).
 */
package com.talmevex.adsdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talmevex.adsdk.api.AdError;
import com.talmevex.adsdk.api.AdRequest2;
import com.talmevex.adsdk.api.InitConfig;
import com.talmevex.adsdk.api.core.AdBid2;
import com.talmevex.adsdk.api.core.AdSourceSpec;
import com.talmevex.adsdk.base.common.Storage;
import com.talmevex.adsdk.base.common.Uploader;
import com.talmevex.adsdk.base.common.context.ContextProvider;
import com.talmevex.adsdk.base.common.log.LogUtils;
import com.talmevex.adsdk.base.common.task.TaskExecutor;
import com.talmevex.adsdk.controller.TaskCallback;
import com.talmevex.adsdk.controller.core.ConfigManager;
import com.talmevex.adsdk.controller.dispatch.response.AdResponseWrapper;
import com.talmevex.adsdk.inner.events.EventReporter;
import com.talmevex.adsdk.inner.events.queue.EventQueue;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The SDK's entry: initialization (config from the ad server, cached; the event queue), the
 * privacy flags, and the dispatch of ad requests to the ad server, whose address is the
 * `talmevex_server_url` string resource.
 */
public final class Talmevex {
    /**
     * Set only at the end of the config task, whether or not the fetch succeeded; dispatchRequest
     * does not read it.
     */
    private static volatile boolean initialized;
    /**
     * dispatchRequest treats null here as not initialized and fails with NOT_INITIALIZED.
     */
    private static volatile Context appContext;
    private static volatile String appId;
    /** -1 unknown, 0 false, 1 true: sent with each ad request. */
    private static volatile int gdpr = -1;
    /**
     * Same encoding as gdpr, where 1 means the sale is allowed.
     */
    private static volatile int ccpa = -1;
    /**
     * Same encoding, where 1 means the app is marked child-directed.
     */
    private static volatile int coppa = -1;

    private Talmevex() {
    }

    public interface InitListener {
        void onInitSuccess();

        void onInitFail(int code, String msg);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getSDKVersionName() {
        return "1.2.0";
    }

    /**
     * The context is unused. The flag is read when a request task builds its body, so it also
     * applies to a request already dispatched whose task has not run yet.
     */
    public static void setGDPRFlag(Context context, boolean consent) {
        gdpr = consent ? 1 : 0;
    }

    public static void setCCPAFlag(Context context, boolean allowSale) {
        ccpa = allowSale ? 1 : 0;
    }

    public static void setDirectToChildFlag(Context context, boolean child) {
        coppa = child ? 1 : 0;
    }

    /**
     * Starts the SDK for the app id of [config]: loads the cached config, fetches the current one
     * from the ad server (kept when it answers), sets up the event queue, then tells [listener] on
     * the main thread. An empty app id fails.
     */
    public static void initialize(@NonNull Context context, @NonNull InitConfig config, @NonNull final InitListener listener) {
        final String id = config.getAppId();
        // A null or empty id fails through a posted callback and sets nothing, so state from an
        // earlier initialize stays.
        if (id == null || id.isEmpty()) {
            TaskExecutor.post(3, new Runnable() {
                @Override
                public void run() {
                    listener.onInitFail(AdError.NOT_INITIALIZED, "App id is empty");
                }
            });
            return;
        }
        // Only the application context is kept in the static field, never the context passed in.
        final Context app = context.getApplicationContext();
        appContext = app;
        appId = id;
        ContextProvider.init(app);
        ConfigManager.setAppContext(app);
        final ConfigManager configManager = ConfigManager.getInstance();
        // The later parse replaces whatever config this step loads only when the server answers
        // 200.
        configManager.initialize();
        // Built before the fetch, so the queue uses the event config and net timeout in effect at
        // this point.
        EventReporter.getInstance().queue = new EventQueue(app, ConfigManager.getEventConfig(),
                new Uploader(serverUrl(app) + "/event", configManager), new Storage(app));
        TaskExecutor.execute(0, new Runnable() {
            @Override
            public void run() {
                try {
                    // The id is form-encoded, so "a b" is sent as "a+b".
                    Response response = http(serverUrl(app) + "/config?app_id=" + URLEncoder.encode(id, "UTF-8"), null);
                    // Any status other than 200 is ignored and the existing config stays.
                    if (response.code == 200) configManager.parseConfig(response.body, true);
                } catch (IOException e) {
                    LogUtils.log(2, 5, "", "Config not fetched, the cached one is used: " + e);
                }
                // Uses the fetched config when the fetch succeeded, else the one already loaded.
                EventReporter.getInstance().enabled.set(configManager.isEnabled());
                // Set before success is posted, so isInitialized() is already true inside
                // onInitSuccess.
                initialized = true;
                TaskExecutor.post(3, new Runnable() {
                    @Override
                    public void run() {
                        listener.onInitSuccess();
                    }
                });
            }
        });
    }

    /**
     * Sends [request] to the ad server on a background thread and tells [callback] on the main
     * thread: the ad source of a 200 answer, no fill for 204, else the error.
     */
    public static AdResponseWrapper<AdRequest2> dispatchRequest(final AdRequest2 request, final TaskCallback callback) {
        final AdResponseWrapper<AdRequest2> wrapper = new AdResponseWrapper<AdRequest2>(request);
        // Stage 1 means queued, and stage 2 means the task got past the context check. The caller
        // receives the wrapper before either outcome.
        wrapper.stage = 1;
        // Captured at call time, so a later initialize does not change this request's context.
        final Context app = appContext;
        TaskExecutor.execute(0, new Runnable() {
            @Override
            public void run() {
                if (app == null) {
                    fail(callback, AdError.NOT_INITIALIZED);
                    return;
                }
                wrapper.stage = 2;
                try {
                    // The privacy fields are read here at run time and are sent as -1 when never
                    // set.
                    JSONObject body = new JSONObject()
                            .put("app_id", appId)
                            .put("slot_id", request.adUnitId)
                            .put("ad_type", request.getAdType())
                            .put("request_id", request.requestInfo.requestId)
                            .put("pid", request.pid)
                            .put("gdpr", gdpr)
                            .put("ccpa", ccpa)
                            .put("coppa", coppa);
                    // A non-null body makes http() send a JSON POST.
                    Response response = http(serverUrl(app) + "/ad", body.toString());
                    // 204 is checked first and means no fill. Any other code except 200, such as
                    // 201, is a server error.
                    if (response.code == 204) {
                        fail(callback, AdError.NO_FILL);
                        return;
                    }
                    if (response.code != 200) {
                        fail(callback, AdError.SERVER_ERROR);
                        return;
                    }
                    // A missing "bid" or "ad" object, or a body that is not JSON, throws
                    // JSONException and ends as INVALID_RESPONSE.
                    JSONObject json = new JSONObject(response.body);
                    final AdBid2 bid = new AdBid2(json.getJSONObject("bid"));
                    final JSONObject ad = json.getJSONObject("ad");
                    // The bid id is stored on the request before the callback is posted.
                    request.bid.token = bid.getBidId();
                    TaskExecutor.post(3, new Runnable() {
                        @Override
                        public void run() {
                            callback.onAdResponse(request.attempt, new AdSourceSpec(bid, ad));
                        }
                    });
                } catch (IOException e) {
                    // Covers connection failures and timeouts from http().
                    fail(callback, AdError.NETWORK_ERROR);
                } catch (JSONException e) {
                    fail(callback, AdError.INVALID_RESPONSE);
                }
            }
        });
        return wrapper;
    }

    /**
     * Failures go through the same queue as success, so the callback always runs on that queue.
     */
    private static void fail(final TaskCallback callback, final int code) {
        TaskExecutor.post(3, new Runnable() {
            @Override
            public void run() {
                callback.onAdFailed(code, AdError.getMessage(code));
            }
        });
    }

    private static String serverUrl(Context context) {
        // The resource is read again on each call.
        return context.getString(R.string.talmevex_server_url);
    }

    /** GET [url], or POST [body] as JSON when it is non-null, with the config's network timeout. */
    private static Response http(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Applies to both connect and read. A value of 0 means no limit for HttpURLConnection.
        int timeout = (int) ConfigManager.getInstance().getNetTimeout();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        try {
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            int code = connection.getResponseCode();
            // For codes of 400 and above the error stream is read, and it may be null, so a bare
            // 500 gives Response(500, "").
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                // read() blocks until at least one byte arrives or returns -1 at the end, so the
                // loop stops only at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                in.close();
            }
            // The whole body is decoded as UTF-8 whatever charset the server declares.
            return new Response(code, new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            // Runs even when writing or reading throws.
            connection.disconnect();
        }
    }

    /**
     * The status code and the decoded body of one exchange.
     */
    private static final class Response {
        final int code;
        final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }
}

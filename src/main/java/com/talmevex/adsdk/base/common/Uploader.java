package com.talmevex.adsdk.base.common;

import com.talmevex.adsdk.api.core.NetTimeoutProvider;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Posts JSON bodies to one fixed URL. The request runs synchronously on the calling thread, so
 * callers must use a background thread.
 */
public class Uploader {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final String url;
    private final NetTimeoutProvider timeouts;

    public Uploader(String url, NetTimeoutProvider timeouts) {
        this.url = url;
        this.timeouts = timeouts;
    }

    /**
     * Sends the body as a JSON object. Any 2xx status calls onSuccess; any other status or an I/O
     * error (or a bad URL) calls onFailure. Exactly one callback method is called, after the
     * connection is closed.
     */
    public void upload(Map<String, Object> body, UploadCallback callback) {
        boolean success;
        try {
            JSONObject json = body == null ? new JSONObject() : new JSONObject(body);
            success = post(json.toString());
        } catch (IOException | RuntimeException e) {
            success = false;
        }
        if (callback == null) {
            return;
        }
        if (success) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    /** Returns true for a 2xx response. */
    private boolean post(String json) throws IOException {
        byte[] payload = json.getBytes(UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int timeout = timeoutMillis();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setFixedLengthStreamingMode(payload.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(payload);
                out.flush();
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            drain(code >= 400 ? connection.getErrorStream() : connection.getInputStream());
            return code >= 200 && code < 300;
        } finally {
            connection.disconnect();
        }
    }

    /** The provider's timeout as an int, kept within 0 and Integer.MAX_VALUE. */
    private int timeoutMillis() {
        long value = timeouts == null ? 0L : timeouts.getNetTimeout();
        if (value < 0L) {
            return 0;
        }
        return (int) Math.min(value, Integer.MAX_VALUE);
    }

    /** Reads and closes a response stream so the connection can be reused. */
    private static void drain(InputStream in) throws IOException {
        if (in == null) {
            return;
        }
        try {
            byte[] buffer = new byte[1024];
            while (in.read(buffer) != -1) {
                // discard
            }
        } finally {
            in.close();
        }
    }

    /** Result of one upload. */
    public interface UploadCallback {
        void onFailure();

        void onSuccess();
    }
}

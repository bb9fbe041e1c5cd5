/*
 * Sends a tracking GET to url and only logs the outcome. run hands the work to
 * AdsThreads.runInBackground, and the connection is opened and read inside that task.
 */
package com.velvovik.internal.http;

import com.velvovik.sdk.base.AdsThreads;

import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AdLog;

/** A tracking request: a GET of [url] on the SDK's thread, its answer only logged. */
public final class HttpRequest implements Runnable {
    public final String url;
    public final Object source;

    public HttpRequest(String url, Object source) {
        this.url = url;
        this.source = source;
    }

    @Override
    public void run() {
        AdsThreads.runInBackground(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Reading the response code is what sends the request. The log tag is source, or
                // "Tracker" when source is null. Success logs at level 2, and any exception logs
                // at level 5 without being rethrown.
                AdLog.log(source != null ? source : "Tracker", "Track " + connection.getResponseCode() + " " + url, 2);
                connection.disconnect();
            } catch (Exception e) {
                AdLog.log(source != null ? source : "Tracker", "Track failed " + url + ": " + e, 5);
            }
        });
    }
}

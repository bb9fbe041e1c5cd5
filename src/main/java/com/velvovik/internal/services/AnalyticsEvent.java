package com.velvovik.internal.services;

import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.content.CasContentAd;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import unnamed.AdLog;

/**
 * One analytics event (load, fail, click, show, reward...): a JSON body the SDK posts to the
 * event's URL from the remote config. run() sends it; call it on the SDK's thread.
 */
public final class AnalyticsEvent implements Runnable {
    public final int code;
    public final String url;
    public final JsonBuilder writer = new JsonBuilder();

    public AnalyticsEvent(int code, String url) {
        this.code = code;
        this.url = url;
        writer.begin(3, "{");
        writer.name("event").value(code);
    }

    public void setAdType(int format) {
        writer.name("format").value(format);
    }

    /** Describes the request [content] the event is about (a bid's). */
    public void putContent(com.velvovik.internal.content.AdContentLoader content) {
        setAdType(content.format);
        writer.name("cas_id").value(content.casId);
        writer.name("unit").value(content.unitId);
        writer.name("price").value(content.costPerMille);
    }

    /** Describes the ad [content] the event is about. */
    public void attachContent(CasContentAd content, Object extra) {
        setAdType(content.adType);
        writer.name("cas_id").value(content.casId);
        writer.name("network").value(content.sourceInfo.name);
        if (content.unitId != null) writer.name("unit").value(content.unitId);
        writer.name("revenue").value(content.roundedRevenue + "");
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            writer.end(3, 5, "}");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(writer.buffer.toString().getBytes(StandardCharsets.UTF_8));
            }
            AdLog.log("Analytics", "Event " + code + ": " + connection.getResponseCode(), 2);
            connection.disconnect();
        } catch (Exception e) {
            AdLog.log("Analytics", "Event " + code + " not sent: " + e, 5);
        }
    }
}

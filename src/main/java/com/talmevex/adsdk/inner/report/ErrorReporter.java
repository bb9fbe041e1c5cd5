/*
 * Logs each load error, then, when a request is given, builds that request's base "error" event
 * parameters, adds the code and message, and passes them to the shared event reporter.
 */
package com.talmevex.adsdk.inner.report;

import androidx.annotation.Nullable;

import com.talmevex.adsdk.api.AdRequest2;
import com.talmevex.adsdk.base.common.log.LogUtils;
import com.talmevex.adsdk.inner.events.EventParams;
import com.talmevex.adsdk.inner.events.EventReporter;

import java.util.Map;

/** Logs a load error and reports it as an "error" event of its request. */
public final class ErrorReporter {
    public static void report(int code, String message, @Nullable AdRequest2 request) {
        LogUtils.log(2, 5, "", "Load error " + code + ": " + message);
        // A null request yields no event, so the error is only logged.
        if (request == null) return;
        Map<String, Object> params = EventParams.buildBaseParams("error", request);
        params.put("code", code);
        params.put("msg", message);
        EventReporter.getInstance().report("error", params);
    }
}

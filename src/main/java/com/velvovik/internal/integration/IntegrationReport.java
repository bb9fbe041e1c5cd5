package com.velvovik.internal.integration;

import android.util.Log;

import com.velvovik.internal.services.ServiceLocator;

import unnamed.AdLog;

/** The SDK's integration report: logs the result of each integration check it is handed. */
public final class IntegrationReport {
    public void onResult(IntegrationCheckResult result) {
        int priority = result.level >= 8 ? Log.ERROR : result.level >= 7 ? Log.WARN : Log.INFO;
        AdLog.log(ServiceLocator.instance,
                result.title != null ? result.title + ": " + result.message : result.message, priority);
    }
}

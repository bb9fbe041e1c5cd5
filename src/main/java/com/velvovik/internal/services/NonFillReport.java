package com.velvovik.internal.services;

import com.velvovik.internal.mediation.NetworkUnitConfig;

import unnamed.AdError2;
import unnamed.AdLog;

/** A unit of the SDK's own network that failed to fill (reason 4, 8 or 16), for the SDK's log. */
public final class NonFillReport implements Runnable {
    public final int reason;
    public final String casId;
    public final int format;
    public final NetworkUnitConfig unit;
    public final AdError2 error;

    public NonFillReport(int reason, String casId, int format, NetworkUnitConfig unit, AdError2 error) {
        this.reason = reason;
        this.casId = casId;
        this.format = format;
        this.unit = unit;
        this.error = error;
    }

    @Override
    public void run() {
        AdLog.log(casId, "No fill " + reason + " from " + unit + " (format " + format + "): " + error, 5);
    }
}

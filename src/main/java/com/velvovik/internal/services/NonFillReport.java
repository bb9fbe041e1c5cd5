package com.velvovik.internal.services;

import com.velvovik.internal.mediation.NetworkUnitConfig;

import unnamed.AdError2;

/** A unit of the SDK's own network that failed to fill (reason 4, 8 or 16), for the SDK's log. */
public final class NonFillReport extends ReportTask {
    public NonFillReport(int reason, String casId, int format, NetworkUnitConfig unit, AdError2 error) {
        super(reason, casId, format, unit, error);
    }
}

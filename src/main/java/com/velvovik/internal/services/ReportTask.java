/*
 * Carries one unit failure and, when run, logs it under the CAS id at priority 5; NonFillReport
 * inherits this unchanged.
 */
package com.velvovik.internal.services;

import com.velvovik.internal.mediation.NetworkUnitConfig;

import unnamed.AdError2;
import unnamed.AdLog;

/** A unit's failure the SDK reports (kind 4: its configuration was refused), for the SDK's log. */
public class ReportTask implements Runnable {
    public final int kind;
    public final String casId;
    public final int format;
    public final NetworkUnitConfig unit;
    public final AdError2 error;

    public ReportTask(int kind, String casId, int format, NetworkUnitConfig unit, AdError2 error) {
        this.kind = kind;
        this.casId = casId;
        this.format = format;
        this.unit = unit;
        this.error = error;
    }

    @Override
    public void run() {
        // The unit prints through its string form, and a subclass's reason, such as 8 for a
        // NonFillReport, prints as the report number.
        AdLog.log(casId, "Unit " + unit + " (format " + format + ") report " + kind + ": " + error, 5);
    }
}

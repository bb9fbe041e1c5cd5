/*
 * Records one failed show and, when run, writes it as a single log line at priority 5, tagged with
 * the unit id.
 */
package com.velvovik.internal.services;

import unnamed.AdError2;
import unnamed.AdLog;

/** An ad that failed to show with an internal error, for the SDK's log. */
public final class AdEventTask implements Runnable {
    public final int code;
    public final String unitId;
    public final AdError2 error;
    public final int format;
    public final int networkId;
    public final String creativeId;
    public final int flags;

    public AdEventTask(int code, String unitId, AdError2 error, int format, int networkId, String creativeId, int flags) {
        this.code = code;
        this.unitId = unitId;
        this.error = error;
        this.format = format;
        this.networkId = networkId;
        this.creativeId = creativeId;
        this.flags = flags;
    }

    @Override
    public void run() {
        // The message carries only the network id, format and error; code, creativeId and flags
        // are not printed, and a null error reads "null".
        AdLog.log(unitId, "Show failed on network " + networkId + " (format " + format + "): " + error, 5);
    }
}

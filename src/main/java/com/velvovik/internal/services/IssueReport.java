/*
 * Carries one revenue problem of a shown ad and, when run, logs it under the CAS id at priority 5.
 */
package com.velvovik.internal.services;

import unnamed.AdLog;

/** A problem with an ad's revenue (flags 0x20 fell, 0x40 undisclosed), for the SDK's log. */
public final class IssueReport implements Runnable {
    public final int flags;
    public final String casId;
    public final String unitId;
    public final int format;
    public final int networkId;
    public final String creative;
    public final int kind;

    public IssueReport(int flags, String casId, String unitId, int format, int networkId, String creative, int kind) {
        this.flags = flags;
        this.casId = casId;
        this.unitId = unitId;
        this.format = format;
        this.networkId = networkId;
        this.creative = creative;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Flags print in decimal, so 0x20 reads 32, 0x40 reads 64 and both together read 96;
        // unitId and kind are not printed.
        AdLog.log(casId, "Revenue issue " + flags + " of network " + networkId + " (format " + format
                + ", creative " + creative + ")", 5);
    }
}

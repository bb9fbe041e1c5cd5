// Stand-in for the Mintegral SDK's internal class com.mbridge.msdk.config.component.log.LogCpt,
// which no registry serves: only the member that this project's code calls. It does no work of the
// network's.
package com.mbridge.msdk.config.component.log;

import com.mbridge.msdk.tracker.e;

public class LogCpt {
    /** Whether the tracker's event is one to log; the stand-in logs none. */
    public static boolean g(e event) {
        return false;
    }
}

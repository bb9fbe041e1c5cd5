// Stand-in for the AppMetrica analytics SDK, which no registry serves: only the members that this
// project's code calls. Events go to the log instead of the analytics service.
package io.appmetrica.analytics;

import android.util.Log;

public final class AppMetrica {
    private AppMetrica() {
    }

    public static void reportEvent(String eventName) {
        Log.i("AppMetrica", "event: " + eventName);
    }
}

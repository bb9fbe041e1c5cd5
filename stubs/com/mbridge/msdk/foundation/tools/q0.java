// Stand-in for the Mintegral SDK's internal class com.mbridge.msdk.foundation.tools.q0, which no
// registry serves: its log; a logs an error and b a debug message, each under a tag.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class q0 {
    private q0() {
    }

    public static void a(String tag, String message) {
        Log.e(tag, message);
    }

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}

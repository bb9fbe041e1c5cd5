package com.talmevex.adsdk.base.common.throttle;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether network work should wait because the device is offline.
 */
public final class Throttle {

    private Throttle() {
    }

    /**
     * True when there is no active connected network. False for a null context, and also when
     * the connectivity state cannot be read (no service or no permission).
     */
    @SuppressWarnings("deprecation")
    public static boolean isThrottled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            return !(info != null && info.isConnected());
        } catch (SecurityException e) {
            return false;
        }
    }
}

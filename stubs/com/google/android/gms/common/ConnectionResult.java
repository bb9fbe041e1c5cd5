// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult, which no
// registry serves here: the result of a connection attempt; nothing here reads its parts.
package com.google.android.gms.common;

import android.app.PendingIntent;

public final class ConnectionResult {
    public ConnectionResult(int statusCode, PendingIntent resolution, String message) {
    }
}

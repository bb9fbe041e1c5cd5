// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult, which no
// registry serves here: the result code of a connection attempt, with its resolution and message.
package com.google.android.gms.common;

import android.app.PendingIntent;

public final class ConnectionResult {
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionResult(int statusCode, PendingIntent resolution, String message) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }
}

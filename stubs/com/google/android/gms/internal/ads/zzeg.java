// Stand-in for Google's ads SDK internal class com.google.android.gms.internal.ads.zzeg, which no
// registry serves: its logger; zzc logs an error under a tag.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzeg {
    private zzeg() {
    }

    public static void zzc(String tag, String message) {
        Log.e(tag, message);
    }
}

// Stand-in for the InMobi SDK's internal class com.inmobi.media.y9, which no registry serves: its
// logger; c logs a message under a tag.
package com.inmobi.media;

import android.util.Log;

public class y9 {
    public void c(String tag, String message) {
        Log.d(tag, message);
    }
}

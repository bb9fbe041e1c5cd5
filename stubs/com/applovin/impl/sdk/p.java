// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.p, which no registry serves:
// its logger; a logs a message under a tag.
package com.applovin.impl.sdk;

import android.util.Log;

public class p {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}

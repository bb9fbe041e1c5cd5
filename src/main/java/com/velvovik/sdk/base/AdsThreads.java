package com.velvovik.sdk.base;

import android.os.Handler;
import android.os.HandlerThread;

/** The mediation SDK's own thread, for its work off the main thread (network, parsing). */
public final class AdsThreads {
    public static final Handler handler;

    static {
        HandlerThread thread = new HandlerThread("MediationAds");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private AdsThreads() {
    }
}

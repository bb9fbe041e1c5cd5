package com.velvovik.internal.services;

import android.content.Context;
import android.content.pm.PackageInfo;

/** What the SDK knows of the app: its context and version, once an ad request attached them. */
public final class BidServices {
    public volatile Context context;
    public int versionCode;
    /** The device's user agent (the platform's http.agent), and its country. */
    public final String userAgent = System.getProperty("http.agent");
    public final String countryCode = java.util.Locale.getDefault().getCountry();

    void attach(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        try {
            PackageInfo info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            versionCode = (int) info.getLongVersionCode();
        } catch (Exception ignored) {
        }
    }
}

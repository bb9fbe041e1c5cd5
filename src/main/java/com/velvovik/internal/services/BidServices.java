package com.velvovik.internal.services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;

import java.util.HashSet;

/**
 * What the SDK knows of the app and the device, for its bid requests, once an ad request attached
 * the app's context. What the device can't tell here stays null: its public IP addresses, and the
 * advertising and app-set ids (no Play services). The app blocks no categories, advertisers or apps
 * and names no publisher.
 */
public final class BidServices {
    public volatile Context context;
    public int versionCode;
    /** The device's user agent (the platform's http.agent), and its country. */
    public final String userAgent = System.getProperty("http.agent");
    public final String countryCode = java.util.Locale.getDefault().getCountry();
    /** OpenRTB device type: 4 phone, 5 tablet. */
    public int deviceType = 4;
    public String ip;
    public String ipv6;
    public String advertisingId;
    public String appSetId;
    public int appSetIdScope;
    public String deviceId;
    /** 0 unknown (no advertising-id provider to ask), 3 limited. */
    public int adTrackingStatus;
    public String carrier;
    public String mccmnc;
    public String appName;
    public String appVersion;
    public String storeUrl;
    public String publisherId;
    public String publisherName;
    /** The package of the store that installed the app, or "" when unknown. */
    public String installerPackage = "";
    /** 1: ads must come over https. */
    public final int secure = 1;
    public final String[] categories = new String[0];
    public final HashSet<String> blockedCategories = new HashSet<>();
    public final HashSet<String> blockedAdvertisers = new HashSet<>();
    public final HashSet<String> blockedApps = new HashSet<>();
    long firstInstallTime;

    void attach(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        try {
            PackageInfo info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            versionCode = (int) info.getLongVersionCode();
            appVersion = info.versionName;
            firstInstallTime = info.firstInstallTime;
            CharSequence label = this.context.getPackageManager().getApplicationLabel(this.context.getApplicationInfo());
            appName = label != null ? label.toString() : null;
        } catch (Exception ignored) {
        }
        String installer = this.context.getPackageManager().getInstallerPackageName(this.context.getPackageName());
        installerPackage = installer != null ? installer : "";
        storeUrl = StorePage.urlFor(this.context, "com.android.vending");
        int screen = this.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        deviceType = screen >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 5 : 4;
        TelephonyManager telephony = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            carrier = telephony.getNetworkOperatorName();
            mccmnc = telephony.getNetworkOperator();
        }
    }
}

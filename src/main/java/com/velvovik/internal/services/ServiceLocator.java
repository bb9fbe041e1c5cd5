package com.velvovik.internal.services;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.velvovik.mediation.LogTagProvider;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** The mediation SDK's services, one for the process; initStatus tells how far initialization got. */
public final class ServiceLocator implements LogTagProvider {
    public static final ServiceLocator instance = new ServiceLocator();
    public static final ServiceLocator INSTANCE = instance;

    /** 0 not started, 1 initialized, 2 failed, 4 a second process (no ads there). */
    public static volatile int initStatus;

    public static final BidServices bidServices = new BidServices();
    public static final AppStateService contextService = new AppStateService();
    public static final PrivacySettings privacy = new PrivacySettings();
    public static final NetworkState network = new NetworkState();
    public static final RecycleBin recycleBin = new RecycleBin();
    public static final UrlLauncher urlLauncher = new UrlLauncher();
    public static final com.velvovik.internal.consent.ConsentInfo consent = new com.velvovik.internal.consent.ConsentInfo();
    public static final GeoInfo location = new GeoInfo();
    public static final SessionTimer sessionTimer = new SessionTimer();
    /** The app's id of its user, which it sets none of; the SDK's own id for the install instead. */
    public static volatile String userId;
    public static volatile String fallbackUid;
    /** When the app was first installed (epoch ms). */
    public static volatile long firstInstallTime;
    /** Whether the SDK logs its debug details (such as a banner's view tree). */
    public static volatile boolean debugMode;
    /** Whether bids are made for testing: a bid without a price then counts as $1. */
    public static volatile boolean testMode;
    /** The SDK's log level: below 4 its renderer logs every priority, else only errors. */
    public static volatile int logLevel = 3;
    public static final DecimalFormat priceFormat = new DecimalFormat("0.00####", DecimalFormatSymbols.getInstance(Locale.US));

    /** Impressions in this process, and their revenue in thousandths of a dollar (CPM). */
    public static volatile int impressionCount;
    public static volatile long impressionRevenue;

    /** When the next full-screen ad may show, after the last one closed. */
    public static volatile long nextShowTime;

    private ServiceLocator() {
    }

    @Override
    public String getLogTag() {
        return "Services";
    }

    /** Remembers the app's context when an ad request hands in that of a new application. */
    public void attachContext(Context context) {
        Context app = context.getApplicationContext();
        if (bidServices.context != null && bidServices.context == app) return;
        bidServices.attach(context);
        contextService.attach((Application) bidServices.context);
        consent.attach(bidServices.context);
        SharedPreferences prefs = getPreferences();
        fallbackUid = prefs.getString("uid", null);
        if (fallbackUid == null) {
            fallbackUid = java.util.UUID.randomUUID().toString();
            prefs.edit().putString("uid", fallbackUid).apply();
        }
        firstInstallTime = bidServices.firstInstallTime;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isReady() {
        return bidServices.context != null;
    }

    public static SharedPreferences getPreferences() {
        return bidServices.context.getSharedPreferences("com.velvovik.sdk", Context.MODE_PRIVATE);
    }

    /** How long, in ms, until a full-screen ad may show again. */
    public static int getMinInterval() {
        return (int) Math.max(0L, nextShowTime - System.currentTimeMillis());
    }

    /** How long, in ms, a loaded ad waits before it is reported. */
    public static int getLoadDelay() {
        return 0;
    }

    /** Whether [task] waits for the user's consent; there is no consent flow to wait for here. */
    public static boolean tryDefer(Runnable task) {
        return false;
    }

    /** Whether the loads of [flow] wait for the user's consent, as tryDefer. */
    public static boolean postpone(Object flow) {
        return false;
    }
}

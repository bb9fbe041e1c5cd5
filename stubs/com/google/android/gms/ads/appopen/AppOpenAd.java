// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.appopen.AppOpenAd, which no
// registry serves here: an app open ad of one ad unit, loaded and shown as internal.FullScreenAd
// describes (the test's handles are FullScreenAd.getShowing(), click(), close()).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.FullScreenAd;

public final class AppOpenAd extends FullScreenAd {
    /**
     * The outcome of AppOpenAd.load. It extends the raw AdLoadCallback, so a subclass overrides
     * onAdLoaded(Object) (as this project's loader does) and gets the AppOpenAd.
     */
    @SuppressWarnings("rawtypes")
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }

    private AppOpenAd(String adUnitId) {
        super("App open ad", AdFormat.APP_OPEN_AD, adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            AppOpenAdLoadCallback loadCallback) {
        load(context, adRequest, new AppOpenAd(adUnitId), loadCallback);
    }

    public void show(Activity activity) {
        show(activity, null);
    }
}

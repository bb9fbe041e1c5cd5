// Stand-in for the AppLovin SDK's class com.applovin.adview.AppLovinInterstitialAdDialog, which no
// registry serves: shows one of the SDK's own full-screen ads. showAndRender shows, on the main
// thread, a Dialog naming the ad over the activity last resumed and reports it displayed; a
// rewarded ad's (AppLovinIncentivizedInterstitial) also reports its video begun and its reward
// verified. click() and close() are the test's handles on the dialog shown (getShowing()); close
// reports a rewarded ad's video fully watched, then hidden.
package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.Map;

public class AppLovinInterstitialAdDialog {
    private static final String TAG = "AppLovinSdk";
    private static volatile AppLovinInterstitialAdDialog showing;

    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;
    AppLovinAdRewardListener rewardListener;
    AppLovinAdVideoPlaybackListener videoListener;
    private Dialog dialog;
    private AppLovinAd ad;

    AppLovinInterstitialAdDialog() {
    }

    /** The dialog on screen, or null. */
    public static AppLovinInterstitialAdDialog getShowing() {
        return showing;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        if (ad == null) {
            Log.w(TAG, "No ad to show");
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> show(ad));
    }

    private void show(AppLovinAd ad) {
        Context context = l.get().showContext(null);
        Dialog d;
        try {
            TextView text = new TextView(context);
            text.setText(String.valueOf(ad));
            text.setOnClickListener(v -> click());
            d = new Dialog(context);
            d.setContentView(text);
            d.setOnCancelListener(x -> close());
            d.show();
        } catch (RuntimeException e) {
            Log.e(TAG, "Failed to show " + ad, e);
            return;
        }
        this.ad = ad;
        dialog = d;
        showing = this;
        if (displayListener != null) displayListener.adDisplayed(ad);
        if (videoListener != null) videoListener.videoPlaybackBegan(ad);
        if (rewardListener != null) rewardListener.userRewardVerified(ad, Map.of("currency", "", "amount", "0"));
    }

    /** The test's handle: clicks the ad shown. */
    public void click() {
        if (dialog != null && clickListener != null) clickListener.adClicked(ad);
    }

    /** The test's handle: closes the ad shown, its video (if any) fully watched. */
    public void close() {
        Dialog d = dialog;
        if (d == null) return;
        dialog = null;
        if (showing == this) showing = null;
        d.dismiss();
        if (videoListener != null) videoListener.videoPlaybackEnded(ad, 100.0, true);
        if (displayListener != null) displayListener.adHidden(ad);
    }
}

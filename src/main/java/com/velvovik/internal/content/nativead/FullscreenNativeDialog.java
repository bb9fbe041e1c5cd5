/*
 * Shows a loaded native ad as a non-cancelable full-screen dialog over an activity. onCreate locks
 * the activity to its current orientation, builds the content through the overridable
 * createContentView, goes edge-to-edge and then reports the ad as shown. onStop restores the saved
 * orientation, cancels any running countdown, reports reward and close, and destroys the ad. The
 * base layout places a close button over the ad that stays hidden until an AdCloseCountdown
 * finishes.
 */
package com.velvovik.internal.content.nativead;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovik.internal.ViewUtils;
import com.velvovik.internal.WindowUtils;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.sdk.android.R;
import com.velvovik.sdk.nativead.CASNativeAdView;

import java.util.Objects;
import java.util.WeakHashMap;

import unnamed.BaseDialog;
import unnamed.DensityUtils;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.BannerSize;
import unnamed.ErrorLogger;
import unnamed.ViewAnimator;
import unnamed.WindowHelper;

public class FullscreenNativeDialog extends BaseDialog implements View.OnClickListener {

    public final Activity activity;
    public final long countdownMillis;
    /**
     * This is the orientation requested before the dialog took over; it is -1 until onCreate saves
     * it, and stays -1 if reading it failed.
     */
    public int savedOrientation;
    /**
     * Set while a countdown runs; AdCloseCountdown clears it on finish, and onStop cancels and
     * clears it.
     */
    public CountDownTimer countDownTimer;
    public final MediatedNativeAd nativeAd;

    public FullscreenNativeDialog(Activity activity,
                                  MediatedNativeAd nativeAd,
                                  long countdownMillis,
                                  int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.countdownMillis = countdownMillis;
        savedOrientation = -1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Activity activity = this.activity;
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before super.onCreate and
        // setContentView.
        supportRequestWindowFeature(1);
        super.onCreate(savedInstanceState);

        ServiceLocator locator = ServiceLocator.instance;
        try {
            savedOrientation = activity.getRequestedOrientation();

            // Configuration orientation 2 is landscape and maps to requested orientation 0
            // (landscape); anything else requests 1 (portrait).
            activity.setRequestedOrientation(
                    activity.getResources().getConfiguration().orientation == 2 ? 0 : 1);
        } catch (Throwable e) {
            // A failure here only skips the orientation lock; the ad still shows.
            ErrorLogger.log("Request orientation ", e, locator, Log.ERROR);
        }

        // Subclasses replace this layout; the base version also starts the countdown here.
        View contentView = createContentView();

        // Neither the back key nor an outside touch closes the dialog, so only the dismiss in
        // onClick does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
        WindowUtils.prepareWindow(getWindow());

        locator = ServiceLocator.instance;
        try {
            Window window = getWindow();

            int sdk = Build.VERSION.SDK_INT;
            // From API 35 apps draw edge-to-edge by default, so only older versions need decor
            // fitting turned off.
            if (sdk < 35) WindowHelper.setDecorFitsSystemWindows(window, false);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } catch (Throwable e) {
            ErrorLogger.log("Set fullscreen failed ", e, locator, Log.ERROR);
        }

        InsetsListener insetsListener = new InsetsListener(13);
        WeakHashMap<View, ViewAnimator> animators = InsetsHelper.animators;
        InsetsHelper.impl.setOnApplyWindowInsetsListener(contentView, insetsListener);

        MediatedAd ad = nativeAd;
        AdEventListener listener = ad.getListener();
        if (listener != null) {
            // Reported once per onCreate, after the content is set.
            listener.onAdShown(ad);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        ServiceLocator locator = ServiceLocator.instance;
        try {
            // Applied even when it is still -1, which returns the activity to an unspecified
            // orientation.
            int oldOrientation = savedOrientation;
            activity.setRequestedOrientation(oldOrientation);
        } catch (Throwable e) {
            ErrorLogger.log("Restore orientation ", e, locator, Log.ERROR);
        }

        CountDownTimer countDownTimer = this.countDownTimer;
        // Stops later ticks from touching the views of a dialog that has stopped.
        if (countDownTimer != null) countDownTimer.cancel();
        this.countDownTimer = null;

        MediatedAd ad = nativeAd;
        AdEventListener listener = ad.getListener();
        if (listener != null) {
            // When a listener is present, both events are sent on every stop, rewarded first.
            listener.onAdRewarded(ad);
            listener.onAdClosed(ad);
        }

        locator = ServiceLocator.instance;
        try {
            // The ad is destroyed after the listener calls, so those calls still receive a live
            // ad.
            ad.destroy();
        } catch (Throwable e) {
            ErrorLogger.log("On Destroy ad ", e, locator, Log.ERROR);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied each time focus returns, since the system bars can reappear while the
            // window is unfocused.
            ViewUtils.applyImmersiveMode(getWindow());
        }
    }

    public View createContentView() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

        CASNativeAdView nativeAdView = new CASNativeAdView(Objects.requireNonNull(getContext()));

        int widthDp = DensityUtils.roundToInt(dm.widthPixels / dm.density);
        int heightDp = DensityUtils.roundToInt(dm.heightPixels / dm.density);
        // The template is sized to the whole screen in dp: 1080 x 2400 px at density 3 gives 360 x
        // 800.
        BannerSize adTemplateSize = BannerSize.Companion.of(widthDp, heightDp);

        nativeAdView.setAdTemplateSize(adTemplateSize);
        nativeAdView.getRenderer$com_velvovik_sdk_android_release().bind(nativeAdView, nativeAd, 0);

        // Close button background
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setShape(GradientDrawable.OVAL);
        btnBg.setColor(Color.argb(105, 0, 0, 0));

        float f = dm.density;
        // Makes a 30 dp circle set 10 dp from the top and right edges.
        int size = (int) (30 * f + 0.5f);
        int margin = (int) (10 * f + 0.5f);

        FrameLayout closeContainer = new FrameLayout(getContext());
        FrameLayout.LayoutParams containerParams =
                new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.TOP);
        containerParams.topMargin = margin;
        containerParams.rightMargin = margin;
        closeContainer.setLayoutParams(containerParams);
        closeContainer.setBackground(btnBg);

        // Close ImageView
        ImageView closeImageView = new ImageView(getContext());
        closeImageView.setImageResource(R.drawable.cas_ip_ic_circle_close);
        closeImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Hidden until AdCloseCountdown.onFinish shows it; until then the countdown text fills the
        // same circle.
        closeImageView.setVisibility(View.GONE);
        closeImageView.setOnClickListener(this);
        closeContainer.addView(closeImageView);

        // Countdown TextView
        TextView countdownText = new TextView(getContext());
        countdownText.setTextSize(18f);
        countdownText.setGravity(Gravity.CENTER);
        countdownText.setTextColor(Color.WHITE);
        countdownText.setShadowLayer(2 * f, 0, 0, Color.BLACK);
        closeContainer.addView(countdownText);

        // start() returns the timer itself, so the field holds the running instance that onStop
        // can cancel.
        countDownTimer = new AdCloseCountdown(
                countdownText, closeImageView, this, countdownMillis
        ).start();

        nativeAdView.addView(closeContainer);
        return nativeAdView;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing leads to onStop, where the orientation, timer and ad cleanup happen.
        dismiss();
    }
}

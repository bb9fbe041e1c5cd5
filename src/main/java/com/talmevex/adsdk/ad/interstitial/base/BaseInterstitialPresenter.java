package com.talmevex.adsdk.ad.interstitial.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.R;
import com.talmevex.adsdk.ad.BaseAd;
import com.talmevex.adsdk.api.AdError;
import com.talmevex.adsdk.api.adview.VideoController;

/**
 * Presents one full-screen ad in an activity: holds the ad and the close (countdown) button,
 * closes the ad, and receives the activity's lifecycle.
 *
 * @param <T> the ad it presents
 */
public abstract class BaseInterstitialPresenter<T extends BaseAd> {
    @NonNull
    protected final Activity activity;
    protected T interstitialAd;
    @Nullable
    protected CountDownButton countDownButton;
    /** 1 portrait, 2 landscape (Configuration.ORIENTATION_*), read when the presenter is made. */
    protected int orientation;
    private boolean closed;

    public BaseInterstitialPresenter(@NonNull Activity activity) {
        this.activity = activity;
        this.orientation = activity.getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        }
    }

    /** Takes the ad to present; a presenter that is a BaseAd.Callback becomes the ad's callback. */
    public void attach(@NonNull T ad) {
        this.interstitialAd = ad;
        if (this instanceof BaseAd.Callback) {
            ad.callback = (BaseAd.Callback) this;
        }
    }

    @Nullable
    public View findView(int id) {
        return activity.findViewById(id);
    }

    /** The ad can't be shown: tells the ad's listener and closes the screen. */
    public void onError(String message) {
        if (interstitialAd != null) {
            interstitialAd.notifyError(new AdError(AdError.SHOW_ERROR, message));
        }
        closed = true;
        if (this instanceof BaseAd.Callback) {
            ((BaseAd.Callback) this).releaseTimers(0);
        }
        activity.finish();
    }

    /** Pauses (true) or resumes (false) the ad's media, when it has a video controller. */
    public void pauseAd(boolean pause) {
        VideoController controller = getAdVideoController();
        if (controller == null) return;
        if (pause) {
            controller.pause();
        } else {
            controller.play();
        }
    }

    /** The video controller of the presented ad's media; none by default. */
    @Nullable
    protected VideoController getAdVideoController() {
        return null;
    }

    /** Closes the ad, once: stops its timers, tells its listener and finishes the activity. */
    public void tryShow() {
        if (closed) return;
        closed = true;
        if (this instanceof BaseAd.Callback) {
            ((BaseAd.Callback) this).releaseTimers(0);
        }
        if (interstitialAd != null) {
            interstitialAd.notifyClosed();
        }
        activity.finish();
    }

    public void setCloseIcon(int drawableRes) {
        if (countDownButton != null) {
            countDownButton.setCloseIcon(drawableRes);
        }
    }

    /** Binds the views of the ad layout under containerId. */
    public void bindRootView(int containerId) {
        findCountDownButton(containerId);
    }

    /**
     * Finds the countdown (close) button, under containerId when that view exists, and makes its
     * click close the ad through {@link #tryShow()}.
     */
    protected final void findCountDownButton(int containerId) {
        View container = findView(containerId);
        View button = container != null ? container.findViewById(R.id.inter_count_down) : findView(R.id.inter_count_down);
        if (!(button instanceof CountDownButton)) return;
        countDownButton = (CountDownButton) button;
        countDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryShow();
            }
        });
    }

    /** The close button came on screen. */
    public void onBecameVisible() {
    }

    /** The close button left the screen. */
    public void onBecameInvisible() {
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** Stops the countdown and drops the ad's link back to this presenter. */
    public void onDestroy() {
        if (countDownButton != null) {
            countDownButton.cancelCountDown();
        }
        if (interstitialAd != null && interstitialAd.callback == this) {
            interstitialAd.callback = null;
        }
    }
}

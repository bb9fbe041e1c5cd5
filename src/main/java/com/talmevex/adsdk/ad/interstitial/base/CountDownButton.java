package com.talmevex.adsdk.ad.interstitial.base;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talmevex.adsdk.R;

/**
 * The close button of a full-screen ad. It first counts the seconds down (the number on a round
 * dark background), then shows the close icon and counts as finished.
 */
public class CountDownButton extends TextView {
    /** True once the countdown has ended and the button closes the ad. */
    public boolean countDownFinished;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                finish();
            } else {
                setText(String.valueOf(secondsLeft));
                handler.postDelayed(this, 1000L);
            }
        }
    };
    private int closeIconRes = R.drawable.talmevex_ic_close;
    private int secondsLeft;
    @Nullable
    private Runnable onFinish;

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(context.getColor(R.color.talmevex_text_primary));
        setIncludeFontPadding(false);
    }

    /**
     * Shows seconds counting down, one a second, then finishes: countDownFinished becomes true,
     * the close icon shows and onFinish runs. Seconds of 0 or less finish at once. A new call
     * replaces a running countdown.
     */
    public void startCountDown(int seconds, @Nullable Runnable onFinish) {
        handler.removeCallbacks(tick);
        this.onFinish = onFinish;
        secondsLeft = seconds;
        if (seconds <= 0) {
            finish();
            return;
        }
        countDownFinished = false;
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(getContext().getColor(R.color.talmevex_countdown_background));
        setBackground(circle);
        setText(String.valueOf(seconds));
        handler.postDelayed(tick, 1000L);
    }

    /** Stops a running countdown without finishing it. */
    public void cancelCountDown() {
        handler.removeCallbacks(tick);
        onFinish = null;
    }

    /** The icon shown once finished; shown at once when the countdown already ended. */
    public void setCloseIcon(int drawableRes) {
        closeIconRes = drawableRes;
        if (countDownFinished) {
            setBackgroundResource(drawableRes);
        }
    }

    private void finish() {
        countDownFinished = true;
        setText("");
        setBackgroundResource(closeIconRes);
        Runnable callback = onFinish;
        onFinish = null;
        if (callback != null) callback.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}

/*
 * Counts down before an ad's close button appears: once a second it writes the remaining whole
 * seconds into a text view and pulses it, and on finish it hides the text, shows the close button
 * and clears the dialog's timer reference.
 */
package com.velvovik.internal.content.nativead;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class AdCloseCountdown extends CountDownTimer {

    public final TextView countdownText;
    public final ImageView closeButton;
    public final FullscreenNativeDialog dialog;

    public AdCloseCountdown(TextView countdownText, ImageView closeButton,
                            FullscreenNativeDialog dialog,
                            long time) {
        // Ticks every 1000 ms over the given total time.
        super(time, 1000L);
        this.countdownText = countdownText;
        this.closeButton = closeButton;
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        countdownText.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);

        // Cleared so that the dialog's onStop does not cancel a timer that has already finished.
        dialog.countDownTimer = null;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Adds one to the truncated seconds, so 2300 ms left shows 2 + 1 = 3.
        int seconds = (int) (millisUntilFinished / 1000) + 1;
        String value = String.valueOf(seconds);

        TextView countdownText = this.countdownText;
        countdownText.setText(value);

        AnimatorSet animatorSet = new AnimatorSet();
        // Each tick stretches the text to 1.5 times its width and back over 300 ms.
        animatorSet.play(ObjectAnimator.ofFloat(countdownText, "scaleX", 1.0f, 1.5f, 1.0f));
        animatorSet.setDuration(300);
        animatorSet.start();
    }
}

package com.talmevex.adsdk.ad.interstitial.nativead;

import android.view.View;
import android.view.animation.AlphaAnimation;

/** Short view animations of the interstitial's pages. */
public final class ViewAnimator {
    private static final long FADE_IN_MS = 250L;

    private ViewAnimator() {
    }

    /** Fades the view in; clearAnimation() stops it. */
    public static void animateIn(View view) {
        if (view == null) return;
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(FADE_IN_MS);
        view.startAnimation(fadeIn);
    }
}

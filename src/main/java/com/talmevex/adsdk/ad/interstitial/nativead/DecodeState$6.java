package com.talmevex.adsdk.ad.interstitial.nativead;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talmevex.adsdk.R;

/**
 * Shows the preview frame: while the helper's preview is requested, clears the request and shows
 * the media view of the ad's root.
 */
final class DecodeState$6 implements Runnable {
    @NonNull
    private final DecodeState helper;
    @NonNull
    private final ViewGroup root;

    DecodeState$6(@NonNull DecodeState helper, @NonNull ViewGroup root) {
        this.helper = helper;
        this.root = root;
    }

    @Override
    public void run() {
        if (!helper.previewRequested) return;
        helper.previewRequested = false;
        View media = root.findViewById(R.id.inter_media);
        if (media != null && media.getVisibility() != View.VISIBLE) {
            media.setVisibility(View.VISIBLE);
            ViewAnimator.animateIn(media);
        }
    }
}

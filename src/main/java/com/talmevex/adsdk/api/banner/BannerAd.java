package com.talmevex.adsdk.api.banner;

import android.view.View;

import com.talmevex.adsdk.api.Ad;

/** A loaded banner: its view and size in dp. */
public interface BannerAd extends Ad {
    View adView();

    int getWidth();

    int getHeight();
}

package com.velvovik.mediation.core;

import android.view.ViewGroup;

import com.velvovik.internal.services.BidServices;

import unnamed.BannerSize;

/** A banner request: its size, and the layout its view takes. */
public interface AdRequest2 extends MediationRequest {
    BannerSize getSize();

    BannerSize getAdSize();

    int getSizeType();

    int getOrientation();

    BidServices settings();

    ViewGroup.LayoutParams getLayoutParams();

    void onLoaded(MediationAd ad);
}

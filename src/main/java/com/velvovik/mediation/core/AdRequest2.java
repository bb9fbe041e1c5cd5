package com.velvovik.mediation.core;

import android.view.ViewGroup;

import com.velvovik.internal.services.BidServices;
import com.velvovik.internal.services.ServiceLocator;

import unnamed.BannerSize;

/** A banner request: its size, the layouts its view takes, and the banner that loaded. */
public interface AdRequest2 extends MediationRequest {
    BannerSize getSize();

    int getSizeType();

    ViewGroup.LayoutParams getAdLayoutParams();

    ViewGroup.LayoutParams getMaxLayoutParams();

    void bindAd(ViewProvider ad);

    /** The screen's orientation now (1 portrait, 2 landscape, 0 unknown). */
    default int getOrientation() {
        android.app.Application app = ServiceLocator.contextService.getApplication();
        return app != null ? app.getResources().getConfiguration().orientation : 0;
    }

    /** What the SDK knows of the app, such as its version code. */
    default BidServices settings() {
        return ServiceLocator.bidServices;
    }
}

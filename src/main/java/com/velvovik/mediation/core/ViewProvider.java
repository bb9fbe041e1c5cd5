package com.velvovik.mediation.core;

import android.view.View;

import com.velvovik.mediation.api.AdEventListener;

/** A banner ad: the view it shows. */
public interface ViewProvider extends MediationAd {
    View createView(AdRequest2 request, AdEventListener listener);
}

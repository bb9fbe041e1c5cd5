package com.velvovik.mediation.core;

import android.app.Activity;
import android.app.Application;

import com.velvovik.internal.services.BidServices;
import com.velvovik.internal.services.PrivacySettings;

import unnamed.AdError2;

/** What a request gives the adapter that loads it: context, activity, privacy, its unit. */
public interface LoadCallback {
    Activity getActivity();

    Activity getCurrentActivity();

    void onError(AdError2 error);

    BidServices getBidServices();

    String getPlacement();

    Application getContext();

    PrivacySettings getPrivacy();

    String getUnitId();

    boolean isServiceReady();
}

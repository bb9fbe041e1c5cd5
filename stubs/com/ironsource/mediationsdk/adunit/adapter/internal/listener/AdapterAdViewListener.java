// Stand-in for ironSource/LevelPlay's interface AdapterAdViewListener, which no registry here serves:
// load and interaction events of a custom-network banner view.
package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public interface AdapterAdViewListener {
    void onAdLoadSuccess(View adView, FrameLayout.LayoutParams layoutParams);

    void onAdLoadFailed(AdapterErrorType errorType, int errorCode, String errorMessage);

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdLeftApplication();

    void onAdScreenPresented();

    void onAdScreenDismissed();
}

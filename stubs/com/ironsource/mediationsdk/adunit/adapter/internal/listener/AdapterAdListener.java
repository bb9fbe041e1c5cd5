// Stand-in for ironSource/LevelPlay's interface AdapterAdListener, which no registry here serves: the
// load (and basic show) results a custom-network ad reports.
package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public interface AdapterAdListener {
    void onAdLoadSuccess();

    void onAdLoadFailed(AdapterErrorType errorType, int errorCode, String errorMessage);

    void onAdOpened();

    void onAdClicked();

    void onAdShowFailed(int errorCode, String errorMessage);
}

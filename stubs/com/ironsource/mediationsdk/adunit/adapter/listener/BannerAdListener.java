// Stand-in for ironSource/LevelPlay's interface BannerAdListener (custom-network adapter side), which
// no registry here serves: what a custom banner reports.
package com.ironsource.mediationsdk.adunit.adapter.listener;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdViewListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public interface BannerAdListener extends AdapterAdViewListener, AdapterAdListener {
    void onAdLoadFailed(AdapterErrorType errorType, int errorCode, String errorMessage);
}

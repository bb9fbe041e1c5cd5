// Stand-in for AppLovin MAX's listener com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener,
// which no registry serves: what an ad view adapter tells MAX. The loaded Bundle may carry
// "creative_id", "ad_width" and "ad_height" (dp).
package com.applovin.mediation.adapter.listeners;

import android.os.Bundle;
import android.view.View;

import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxAdViewAdapterListener {
    void onAdViewAdLoaded(View adView, Bundle extraInfo);

    void onAdViewAdLoadFailed(MaxAdapterError error);

    void onAdViewAdDisplayed();

    void onAdViewAdDisplayFailed(MaxAdapterError error, Bundle extraInfo);

    void onAdViewAdClicked();
}

// Stand-in for the Smaato SDK's type com.smaato.sdk.video.ad.InterstitialVideoAdPresenter, which no
// registry serves: only the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;

public class InterstitialVideoAdPresenter {
    private InterstitialAdPresenter.Listener listener;

    public void setListener(InterstitialAdPresenter.Listener listener) {
        this.listener = listener;
    }
}

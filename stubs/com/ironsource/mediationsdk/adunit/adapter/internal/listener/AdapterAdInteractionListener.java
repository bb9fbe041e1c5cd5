// Stand-in for ironSource/LevelPlay's interface AdapterAdInteractionListener, which no registry here
// serves: show events of a custom-network full-screen ad.
package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

public interface AdapterAdInteractionListener extends AdapterAdListener {
    void onAdOpened();

    void onAdClosed();

    void onAdShowSuccess();

    void onAdShowFailed(int errorCode, String errorMessage);

    void onAdClicked();

    void onAdVisible();
}

// Stand-in for ironSource/LevelPlay's interface NetworkInitializationListener, which no registry here
// serves: the result of a custom-network adapter's init.
package com.ironsource.mediationsdk.adunit.adapter.listener;

public interface NetworkInitializationListener {
    void onInitSuccess();

    void onInitFailed(int errorCode, String errorMessage);
}

// Stand-in for the AppLovin SDK's listener com.applovin.sdk.AppLovinAdVideoPlaybackListener, which
// no registry serves: hears a rewarded ad's video start and end (percent viewed, fully watched).
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
    void videoPlaybackBegan(AppLovinAd ad);

    void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}

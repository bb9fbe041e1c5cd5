// Stand-in for the AppLovin SDK's class com.applovin.adview.AppLovinInterstitialAd, which no
// registry serves: makes the dialogs that show the SDK's own full-screen ads.
package com.applovin.adview;

public final class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {
    }

    public static AppLovinInterstitialAdDialog create() {
        return new AppLovinInterstitialAdDialog();
    }
}

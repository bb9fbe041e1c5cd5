// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.mediation.Adapter, which no
// registry serves here: the base of a mediation adapter (a custom event), which the SDK makes by
// reflection (public no-argument constructor), initializes once per class and asks to load the
// units configured for it (internal.MediationRegistry). A format the adapter does not override
// fails its load ("Format not supported").
package com.google.android.gms.ads.mediation;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VersionInfo;

import java.util.List;

public abstract class Adapter implements MediationExtrasReceiver {
    public abstract void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback,
                                    List<MediationConfiguration> mediationConfigurations);

    public abstract VersionInfo getVersionInfo();

    public abstract VersionInfo getSDKVersionInfo();

    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration,
                             MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        callback.onFailure(notSupported());
    }

    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration,
                                   MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        callback.onFailure(notSupported());
    }

    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
                               MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        callback.onFailure(notSupported());
    }

    public void loadAppOpenAd(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration,
                              MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> callback) {
        callback.onFailure(notSupported());
    }

    public void loadNativeAdMapper(MediationNativeAdConfiguration mediationNativeAdConfiguration,
                                   MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback> callback) {
        callback.onFailure(notSupported());
    }

    private static AdError notSupported() {
        return new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Format not supported", "com.google.android.gms.ads");
    }
}

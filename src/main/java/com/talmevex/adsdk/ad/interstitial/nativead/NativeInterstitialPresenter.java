package com.talmevex.adsdk.ad.interstitial.nativead;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.api.adview.VideoController;

/**
 * The presenter of the SDK's native interstitials: its settings come from the ad's
 * InterstitialSetting, and the ad closes whenever the base allows it.
 */
public class NativeInterstitialPresenter extends BaseNativeInterstitial {
    public NativeInterstitialPresenter(@NonNull Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public NativeInterstitialConfig createAdConfig() {
        return NativeInterstitialConfig.from(interstitialAd.getAdInfo().getInterstitialSetting());
    }

    @Override
    public boolean onInterceptBack(boolean fromBack) {
        return canDismiss();
    }

    /** Finds the close button before the base binds the ad (which uses it), then the ad label. */
    @Override
    public void bindRootView(int containerId) {
        findCountDownButton(containerId);
        super.bindRootView(containerId);
        bindAdLabel();
    }

    @Nullable
    @Override
    protected VideoController getAdVideoController() {
        return getVideoController();
    }
}

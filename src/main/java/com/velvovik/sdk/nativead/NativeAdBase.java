package com.velvovik.sdk.nativead;

import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.internal.content.CasContentAd;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.core.MediationAd;

import unnamed.AdError2;
import unnamed.AdLog;
import unnamed.MediationManager;
import unnamed.SdkConfig;

/**
 * A native ad of the app's manager (the one built last): loadAd loads one through the manager's
 * native waterfall; the loaded ad (a MediatedNativeAd, for CASNativeAdView's renderer) is
 * currentAd2, and lastError tells why the last load failed.
 */
public abstract class NativeAdBase extends AbstractAdContent {
    public AdError2 lastError;

    protected NativeAdBase() {
        super(null, new NativeAdContent(7, casIdOf(SdkConfig.manager)));
    }

    private static String casIdOf(MediationManager manager) {
        return manager != null ? manager.getManagerId() : "";
    }

    public final MediatedNativeAd getNativeAd() {
        MediationAd ad = currentAd2;
        return ad instanceof MediatedNativeAd ? (MediatedNativeAd) ad : null;
    }

    @Override
    public void onAdReady(MediationAd ad) {
        lastError = null;
    }

    @Override
    public void onLoadFailed(AdError2 error) {
        lastError = error;
    }

    @Override
    public void onLoadFailed(MediationAd ad, AdError2 error) {
        AdLog.log(this, ad.getSourceName() + ": Show failed: " + error, 5);
    }

    @Override
    public void onAdLoaded2(MediationAd ad) {
    }

    @Override
    public void onTrackerAttached(CasContentAd tracker) {
    }
}

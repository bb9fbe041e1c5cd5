// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a loaded native ad.
// bindNativeAd fails naming the missing asset view ("title" when no title view is bound, "warning"
// when the ad has a warning and no warning view is bound); otherwise clicks on the bound views
// (all but the feedback view) report onAdClicked, and the first successful bind reports
// onImpression on the main thread.
package com.yandex.mobile.ads.nativeads;

import android.view.View;

import com.yandex.mobile.ads.common.AdBindingResult;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.internal.SdkState;

public final class NativeAd {
    private final AdInfo adInfo;
    private final NativeAdAssets assets;
    private volatile NativeAdEventListener listener;
    private boolean impressionReported;

    NativeAd(AdInfo adInfo, NativeAdAssets assets) {
        this.adInfo = adInfo;
        this.assets = assets;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public NativeAdAssets getAdAssets() {
        return assets;
    }

    public void setNativeAdEventListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    public AdBindingResult bindNativeAd(NativeAdViewBinder binder) {
        if (binder.titleView == null) return missing("title");
        if (assets.getWarning() != null && binder.warningView == null) return missing("warning");
        View.OnClickListener click = v -> {
            NativeAdEventListener l = listener;
            if (l != null) l.onAdClicked();
        };
        for (View view : binder.clickableViews()) view.setOnClickListener(click);
        if (!impressionReported) {
            impressionReported = true;
            SdkState.post(() -> {
                NativeAdEventListener l = listener;
                if (l != null) l.onImpression(SdkState.impression(adInfo.getAdUnitId()));
            });
        }
        return new AdBindingResult.Success();
    }

    private static AdBindingResult missing(String assetName) {
        return new AdBindingResult.Failure(assetName,
                new IllegalStateException("Missing asset view for " + assetName));
    }
}

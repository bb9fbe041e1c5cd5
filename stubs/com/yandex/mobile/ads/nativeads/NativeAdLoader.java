// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): loads native ads. On the
// main thread the listener gets onAdLoaded(NativeAd) or onAdFailedToLoad(AdRequestError) by the
// rule in internal.SdkState.loadError; a load whose source (bidding data, else ad unit id)
// contains "warning" gives an ad with the warning "Yandex ad warning".
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.content.res.Resources;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.internal.SdkState;

public final class NativeAdLoader {
    private final Context context;

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    public void loadAd(AdRequest request, NativeAdLoadListener listener) {
        SdkState.post(() -> {
            AdRequestError error = SdkState.loadError(request);
            if (error != null) {
                listener.onAdFailedToLoad(error);
                return;
            }
            String adUnitId = request.getAdUnitId();
            Resources resources = context.getResources();
            NativeAdWarning warning = SdkState.source(request).contains("warning")
                    ? new NativeAdWarning("Yandex ad warning") : null;
            NativeAdAssets assets = new NativeAdAssets("Ad " + adUnitId, "Yandex native ad",
                    "Install", "yandex.com", "Ad", warning, new NativeAdImage(resources),
                    new NativeAdImage(resources), new NativeAdMedia(1f, false));
            listener.onAdLoaded(new NativeAd(SdkState.adInfo(adUnitId), assets));
        });
    }
}

/*
 * Receives InMobi native callbacks for one pending load request. On the first success the native
 * is wrapped in InMobiNativeAd, creative info is applied, and the ad is handed to the request. A
 * failure reports the mapped error instead. After that, impression, click, full-screen shown and
 * dismissed events go to the loaded ad's event listener.
 */
package com.velvovik.adapters.inmobi;

import androidx.annotation.NonNull;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BiddingAd;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

public final class InMobiNativeListener extends NativeAdEventListener implements BiddingAd {

    /**
     * Pending request, cleared after its first success or failure so later load callbacks are
     * ignored.
     */
    public AdLoadRequest loader;
    public InMobiNativeAd ad;

    @Override
    public void onAdLoadSucceeded(@NonNull InMobiNative inMobiNative,
                                  @NonNull AdMetaInfo adMetaInfo) {
        AdLoadRequest loader = this.loader;
        // The request is cleared before onLoaded, so a callback during delivery cannot complete it
        // twice.
        if (loader == null) return;
        this.loader = null;

        InMobiNativeAd ad = new InMobiNativeAd(inMobiNative);
        InMobiMapper.applyCreativeInfo(adMetaInfo, ad, loader);
        this.ad = ad;

        loader.onLoaded(ad);
    }

    @Override
    public void onAdLoadFailed(@NonNull InMobiNative inMobiNative,
                               @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
        AdLoadRequest loader = this.loader;
        if (loader != null) {
            loader.onLoadFailed(InMobiMapper.toLoadError(inMobiAdRequestStatus));
        }
        // Only the request is cleared on failure; an ad loaded earlier keeps forwarding its
        // events.
        this.loader = null;
    }

    @Override
    public void onAdImpression(@NonNull InMobiNative inMobiNative) {
        // The event forwarders below do nothing until an ad has loaded or when the ad has no
        // listener.
        MediatedAd ad = this.ad;
        if (ad != null) {
            AdEventListener listener = ad.getListener();
            if (listener != null) {
                listener.onAdImpression(ad);
            }
        }
    }

    @Override
    public void onAdClicked(@NonNull InMobiNative inMobiNative) {
        MediatedAd ad = this.ad;
        if (ad != null) {
            AdEventListener listener = ad.getListener();
            if (listener != null) {
                listener.onAdClicked(ad);
            }
        }
    }

    @Override
    public void onAdFullScreenDisplayed(@NonNull InMobiNative inMobiNative) {
        MediatedAd ad = this.ad;
        if (ad != null) {
            AdEventListener listener = ad.getListener();
            if (listener != null) {
                // A full-screen display maps to notifyShown, and the full-screen dismissal below
                // maps to onAdDismissed.
                listener.notifyShown(ad);
            }
        }
    }

    @Override
    public void onAdFullScreenDismissed(@NonNull InMobiNative inMobiNative) {
        MediatedAd ad = this.ad;
        if (ad != null) {
            AdEventListener listener = ad.getListener();
            if (listener != null) {
                listener.onAdDismissed(ad);
            }
        }
    }
}

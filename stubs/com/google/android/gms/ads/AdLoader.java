// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.AdLoader, which no registry serves
// here: loads native ads of one unit. loadAd answers on the main thread (internal.AdEngine's rule, or
// the unit's custom event through its adapter's NativeAdMapper): the native ad goes to the
// OnNativeAdLoadedListener, a failure and the ad's events to the AdListener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.AdEngine;
import com.google.android.gms.ads.internal.NativeAdImpl;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        context = builder.context;
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener != null ? builder.adListener : new AdListener() {
        };
    }

    public void loadAd(AdRequest adRequest) {
        AdEngine.load(context, adUnitId, adRequest, AdFormat.NATIVE, new AdEngine.Load() {
            @Override
            public void onOwnAd(ResponseInfo responseInfo) {
                loaded(NativeAdImpl.own(adUnitId, responseInfo, adListener));
            }

            @Override
            public void onMediated(AdEngine.Mediated mediated) {
                NativeAdImpl.Events events = new NativeAdImpl.Events(adListener);
                mediated.adapter.loadNativeAdMapper(
                        new MediationNativeAdConfiguration(mediated.context, mediated.bidResponse(),
                                mediated.serverParameters(), mediated.mediationExtras()),
                        mediated.<NativeAdMapper, MediationNativeAdCallback>callback(events,
                                mapper -> loaded(events.mapped(mapper, mediated.responseInfo())), this::onFailure));
            }

            @Override
            public void onFailure(LoadAdError error) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    private void loaded(NativeAd ad) {
        if (nativeListener != null) nativeListener.onNativeAdLoaded(ad);
        adListener.onAdLoaded();
    }

    public static final class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The Context is stored without a null check, unlike Google Mobile Ads, whose Builder
         * throws for a null context; here a null Context is only passed on to AdEngine.load when
         * loadAd runs.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

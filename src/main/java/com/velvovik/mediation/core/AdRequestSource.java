package com.velvovik.mediation.core;

import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.mediation.PrivacyState;

import java.lang.ref.WeakReference;

import unnamed.AdError2;

/**
 * A network adapter: it initializes its network's SDK and loads each format through it. The SDK
 * creates one per network (by class name) and tracks its initialization in an AdapterWrapper.
 * A format the adapter does not load fails with "Format not implemented".
 */
public abstract class AdRequestSource {
    private AdapterWrapper config;

    public final synchronized AdapterWrapper getConfig$com_velvovik_sdk_android_release() {
        if (config == null) {
            config = new AdapterWrapper();
            config.adapterRef.ref = new WeakReference<>(this);
        }
        return config;
    }

    /** The request this adapter's initialization reports to. */
    public final InitRequest getInitRequest() {
        return getConfig$com_velvovik_sdk_android_release();
    }

    public String getLogTag() {
        return getConfig$com_velvovik_sdk_android_release().getLogTag();
    }

    public abstract String getSDKVersion();

    public abstract String getAdapterVersion();

    public String getMinSDKVersion() {
        return getSDKVersion();
    }

    public abstract Class<?> getActivityClass() throws ClassNotFoundException;

    public boolean isInitialized() {
        return getConfig$com_velvovik_sdk_android_release().initState == 2;
    }

    public abstract void initAds(InitRequest request);

    public void collectSignals(SignalRequest request) {
        ((com.velvovik.internal.content.AdContentLoader) request).reportFailure(new AdError2(10, "Bidding not supported"));
    }

    /** The formats (bits) whose ads this adapter can load from a bid. */
    public int supportBidding() {
        return 0;
    }

    public BiddingAd loadAd(AdRequest2 request) {
        return notImplemented(request);
    }

    public BiddingAd loadAd(AdLoadCallback2 request) {
        return notImplemented(request);
    }

    public BiddingAd loadAd(BidLoadCallback request) {
        return notImplemented(request);
    }

    public BiddingAd loadAd(ExtraAdCallback request) {
        return notImplemented(request);
    }

    public BiddingAd loadAd(AdLoadRequest request) {
        return notImplemented(request);
    }

    public void onUserPrivacyChanged(PrivacyState privacy) {
    }

    private static BiddingAd notImplemented(MediationRequest request) {
        ((com.velvovik.internal.content.AdContentLoader) request).failNotImplemented();
        return null;
    }
}

/*
 * Sends every Google Mobile Ads format through one private load. That load finds the bridge object
 * the request attached and stores the floor, the callback and a fresh content object on it under
 * its lock. It then wires the content to report to that bridge and starts it. Initialization and
 * version answers are fixed, so the adapter keeps no state of its own.
 */
package com.velvovik.adapters.google.core;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.internal.main.AdapterRegistry;

import java.util.List;

import unnamed.NumberParser;
import unnamed.SdkConfig;

/**
 * This SDK as a custom event of Google Mobile Ads: the adapter class Google creates for it. A load
 * carries the bridge its request registered ("cas_core" in the mediation extras); the bridge
 * answers from this SDK's own waterfall, at the floor given as the event's label.
 */
public final class CASBridge extends Adapter {

    @Override
    public void initialize(Context context, InitializationCompleteCallback callback,
                           List<MediationConfiguration> configurations) {
        // Succeeds at once without reading the configurations.
        callback.onInitializationSucceeded();
    }

    @Override
    public VersionInfo getVersionInfo() {
        // Both version answers are a fixed 1.0.0.
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration configuration, MediationAdLoadCallback callback) {
        // Every format method hands on to the same load; the configuration subtype changes only
        // what Google passes in.
        load(configuration, callback);
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration configuration, MediationAdLoadCallback callback) {
        load(configuration, callback);
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration configuration, MediationAdLoadCallback callback) {
        load(configuration, callback);
    }

    @Override
    public void loadAppOpenAd(MediationAppOpenAdConfiguration configuration, MediationAdLoadCallback callback) {
        load(configuration, callback);
    }

    @Override
    public void loadNativeAdMapper(MediationNativeAdConfiguration configuration, MediationAdLoadCallback callback) {
        load(configuration, callback);
    }

    /** Starts the bridge's load of this SDK's content; without its bridge the load fails. */
    private void load(MediationAdConfiguration configuration, MediationAdLoadCallback callback) {
        Bundle extras = configuration.getMediationExtras();
        // Null extras or a missing "cas_core" entry leave parcel null and lead to the failure
        // below.
        BridgeParcelable parcel = extras != null ? extras.getParcelable("cas_core") : null;
        // A parcel may carry the bridge itself; otherwise its bridgeId is looked up among the
        // pending bridges, and an unknown id also yields null.
        BridgeAdListener bridge = parcel == null ? null
                : parcel.bridge != null ? parcel.bridge : AdapterUtils.pendingBridges.get(parcel.bridgeId);
        if (bridge == null) {
            // Fails with code 10 in the "com.velvovik" domain before anything on a bridge is
            // touched.
            callback.onFailure(new AdError(10, "No bridge for the request", "com.velvovik"));
            return;
        }
        // The label is optional here: a label of "1.25" gives floor 1.25, while a missing or
        // non-numeric one leaves the floor null instead of failing the load.
        Number floor = NumberParser.toNumberOrNull(configuration.getServerParameters().getString("label"));
        NativeAdContent content = AdapterRegistry.createNativeContent(bridge.format, SdkConfig.manager.getManagerId());
        // The three fields are written together under the bridge's lock, so code reading them
        // under the same lock sees one load's floor, callback and content, never a mix of two
        // loads.
        bridge.lock.lock();
        bridge.floor = floor != null ? floor.doubleValue() : null;
        bridge.loadCallback = callback;
        bridge.contentAd = content;
        bridge.lock.unlock();
        // Configured before setLoadCallback and initAdapter so the content is set up when it
        // starts; the ad size is applied only when the bridge carries an adConfig.
        content.selectAdapter(33);
        if (bridge.adConfig != null) content.applyAdSize(bridge.adConfig);
        // The bridge becomes the content's load callback, so the content reports its result to the
        // object that holds Google's callback.
        content.setLoadCallback(bridge);
        content.initAdapter();
    }
}

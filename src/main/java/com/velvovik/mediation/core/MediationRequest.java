package com.velvovik.mediation.core;

import com.velvovik.mediation.LogTagProvider;

import unnamed.AdError2;

/** One load request as an adapter receives it. A failed load is reported with onLoadFailed. */
public interface MediationRequest extends LoadCallback, LogTagProvider {
    String getBidResponse();

    int getFormat();

    double getCostPerMille();

    String getCasId();

    String getNetworkName();

    default void onLoadFailed(AdError2 error) {
        onError(error);
    }

    /** This request as a banner request. */
    default AdRequest2 getAdRequest() {
        return (AdRequest2) this;
    }

    /** This request as the callbacks of a full-screen load. */
    default AdLoadRequest2 getAdLoadRequest() {
        return (AdLoadRequest2) this;
    }

    /** This request as a native ad request. */
    default AdLoadRequest getNativeRequest() {
        return (AdLoadRequest) this;
    }

    /** The settings of the request's unit, which a renderer reads. */
    default com.velvovik.internal.content.ParameterStore getSettings() {
        return ((com.velvovik.internal.content.AdContentLoader) this).networkConfig;
    }

    /** A value the SDK put on the request for the adapter, such as a bid's auction id. */
    /** The name (label) of the mediation unit the request loads, "" when it has none. */
    default String getPlacementName() {
        com.velvovik.internal.mediation.NetworkUnitConfig config = ((com.velvovik.internal.content.AdContentLoader) this).networkConfig;
        return config != null && config.placement != null ? config.placement : "";
    }

    default String getExtra(String key) {
        return ((com.velvovik.internal.content.AdContentLoader) this).getStringParameter(key);
    }
}

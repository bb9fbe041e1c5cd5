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

    /** A value the SDK put on the request for the adapter, such as a bid's auction id. */
    default String getExtra(String key) {
        return ((com.velvovik.internal.content.AdContentLoader) this).getStringParameter(key);
    }
}

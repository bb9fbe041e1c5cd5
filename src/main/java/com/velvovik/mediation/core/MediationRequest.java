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
}

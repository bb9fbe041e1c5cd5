package com.velvovik.internal.content;

import com.velvovik.mediation.api.InitCallback;

import unnamed.AdError2;

/** An InitCallback as AdapterWrapper answers it at once: a failure comes as onError. */
public interface AdapterInitListener extends InitCallback {
    default void onError(AdError2 error) {
        onInitFailure(error);
    }
}

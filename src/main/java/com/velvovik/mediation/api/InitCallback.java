package com.velvovik.mediation.api;

import unnamed.AdError2;

/** Told when an adapter's initialization ends. */
public interface InitCallback {
    void onInitSuccess();

    void onInitFailure(AdError2 error);
}

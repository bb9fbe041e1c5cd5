package com.talmevex.adsdk.controller;

import com.talmevex.adsdk.api.core.AdSourceSpec;

/** Told the answer of one dispatched ad request: its ad sources, or the error. */
public interface TaskCallback {
    void onAdResponse(int attempt, AdSourceSpec... adSourceSpecs);

    void onAdFailed(int code, String message);
}

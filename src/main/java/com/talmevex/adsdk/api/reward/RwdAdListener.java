package com.talmevex.adsdk.api.reward;

import com.talmevex.adsdk.api.AdListener;

/** The listener of a rewarded ad. */
public interface RwdAdListener extends AdListener {
    void onAdRewarded();
}

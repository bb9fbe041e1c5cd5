package com.talmevex.adsdk.api.reward;

import com.talmevex.adsdk.api.Ad;

/** A loaded rewarded ad; its listener, a RwdAdListener, is told of the reward. */
public interface RwdAd extends Ad {
    void show();
}

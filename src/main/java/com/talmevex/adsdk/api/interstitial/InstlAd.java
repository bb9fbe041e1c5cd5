/*
 * A loaded interstitial that the app puts on screen with show().
 */
package com.talmevex.adsdk.api.interstitial;

import com.talmevex.adsdk.api.Ad;

/** A loaded interstitial. */
public interface InstlAd extends Ad {
    void show();
}

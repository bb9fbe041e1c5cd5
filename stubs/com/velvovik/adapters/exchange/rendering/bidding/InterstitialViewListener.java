// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: how an InterstitialView
// reports its ad. The reports go to an InterstitialBridge: its load request hears load results,
// and its event listener hears shows, clicks and closes.
package com.velvovik.adapters.exchange.rendering.bidding;

import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;
import com.velvovik.adapters.exchange.api.rendering.InterstitialView;
import com.velvovik.adapters.exchange.bridge.InterstitialBridge;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.ScreenAdRequest;

import unnamed.AdError2;

public interface InterstitialViewListener {

    default void onAdLoaded(InterstitialView view) {
        if (this instanceof InterstitialBridge bridge && bridge.listener instanceof ScreenAdRequest request) {
            request.onLoaded(bridge);
        }
    }

    default void onAdFailed(InterstitialView view, ExchangeException error) {
        if (this instanceof InterstitialBridge bridge && bridge.listener != null) {
            bridge.listener.onLoadFailed(new AdError2(0, error.getMessage()));
        }
    }

    /** A shown interstitial is seen at once, so the show also counts as the impression. */
    default void onAdDisplayed(InterstitialView view) {
        AdEventListener events = eventListener();
        if (events != null) {
            events.onAdShown((InterstitialBridge) this);
            events.onAdImpression((InterstitialBridge) this);
        }
    }

    default void onAdClicked(InterstitialView view) {
        AdEventListener events = eventListener();
        if (events != null) events.onAdClicked((InterstitialBridge) this);
    }

    default void onAdClosed(InterstitialView view) {
        AdEventListener events = eventListener();
        if (events != null) events.onAdClosed((InterstitialBridge) this);
    }

    private AdEventListener eventListener() {
        return this instanceof InterstitialBridge bridge ? bridge.getListener() : null;
    }
}

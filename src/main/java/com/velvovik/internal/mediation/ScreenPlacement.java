/*
 * Holds two screen ads for one placement name, an interval ad and a rewarded ad, both built in the
 * constructor and sharing a single event dispatcher. show presents only the interval ad on the
 * given activity.
 */
package com.velvovik.internal.mediation;

import com.velvovik.internal.content.screen.IntervalScreenAd;
import com.velvovik.internal.content.screen.RewardedScreenAd;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.sdk.base.AdEventDispatcher;

import org.garvoto.mapmkpe.MainActivity;

import unnamed.PlacementHandler;

public final class ScreenPlacement implements PlacementHandler {

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void show(MainActivity activity) {
        IntervalScreenAd screenAd = this.screenAd;
        ScreenAdContent screenAdContent = (ScreenAdContent) screenAd.content;
        // The content callback is dropped before showing, so any callback set earlier on this
        // content is not used for this show.
        screenAdContent.callback = null;
        screenAd.showAd(activity, false);
    }

    public final String name;
    public final IntervalScreenAd screenAd;
    public final RewardedScreenAd screenDisplay;
    public final int adType;

    public ScreenPlacement(String name, int adType) {
        this.name = name;
        this.adType = adType;
        IntervalScreenAd iscreenad = new IntervalScreenAd(name, 5);
        // Both minimum intervals are set to -1 for this placement's interval ad only.
        iscreenad.remoteMinInterval = -1;
        iscreenad.defaultMinInterval = -1;

        screenAd = iscreenad;
        screenDisplay = new RewardedScreenAd(name);

        // Both ads share one event dispatcher
        AdEventDispatcher events = new AdEventDispatcher<>();
        screenAd.adEvents = events;
        screenDisplay.adEvents = events;
    }
}

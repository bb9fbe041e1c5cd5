/*
 * Finds the best ready ad cached in one loader and prepares it for presenting. It takes the
 * highest-priced available bidder, skipping bid ads and agents without a source, then compares it
 * with the waterfall's ready unit. The winner is prepared and returned only when it is a screen
 * ad, otherwise null.
 */
package com.velvovik.internal.content.screen;

import com.velvovik.internal.mediation.MediationAgent;
import com.velvovik.internal.mediation.MediationLoader;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.MediationScreenAd;

import java.util.concurrent.Callable;

public final class FindCachedAdCallable implements Callable<Object> {

    public final MediationLoader adapter;

    public FindCachedAdCallable(MediationLoader logic) {
        this.adapter = logic;
    }

    @Override
    public final Object call() {
        MediationLoader adapter = this.adapter;
        // Sentinel below any real price, so a ready waterfall unit wins when no bidder qualifies.
        double costDisplay = -10.0;
        MediationAgent loadAgent = null;
        for (MediationAgent item : adapter.biddingWaterfall.bidders) {
            if (!item.isAvailable()) continue;
            MediationAd ad = item.adSource;
            if (ad == null || (ad instanceof BidAd)) continue;

            // On equal prices the later bidder replaces the earlier one, since only a strictly
            // higher current price keeps it.
            if (loadAgent == null || !(loadAgent.content.costPerMille > item.content.costPerMille)) {
                loadAgent = item;
            }
        }
        if (loadAgent != null) costDisplay = loadAgent.content.costPerMille;
        MediationAgent readyAgent = adapter.waterfall.findReadyUnit();

        // A ready waterfall agent wins only with a strictly higher price
        if (readyAgent != null && costDisplay < readyAgent.content.costPerMille) {
            loadAgent = readyAgent;
        }

        MediationAd preparedAd = loadAgent != null ? loadAgent.prepareToPresent() : null;
        // A prepared ad that is not a screen ad gives null, the same as finding nothing.
        return preparedAd instanceof MediationScreenAd ? (MediationScreenAd) preparedAd : null;
    }
}

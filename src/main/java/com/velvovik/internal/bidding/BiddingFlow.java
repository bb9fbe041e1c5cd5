/*
 * Runs one bidding round for a MediationLoader over a fixed set of bidders, each holding a weak
 * reference back to the flow. run either reuses each bidder's cached bid or calls requestBid,
 * reporting every bidder to the loader. Results come back through onUnitResult, which raises the
 * loader's price floor. Once running is false and no bidder is in state 10, the loader is resumed,
 * either by startLoad in run or by a task posted from onUnitResult. onUnitWon and onUnitLost send
 * loss notices to the bidders and set the winner's clearing price.
 */
package com.velvovik.internal.bidding;

import com.velvovik.internal.mediation.MediationAgent;
import com.velvovik.internal.mediation.MediationLoader;
import com.velvovik.internal.mediation.WaterfallHost;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.sdk.base.AdsThreads;

import java.lang.ref.WeakReference;

import unnamed.AdLog;
import unnamed.Objects2;
import unnamed.PostedTask;
import unnamed.Session;

public final class BiddingFlow implements WaterfallHost, Runnable {

    public MediationLoader owner;

    public int priority;
    public boolean running;
    public final BidBase[] bidders;

    public BiddingFlow(BidBase[] bidders, int priority) {
        this.bidders = bidders;
        this.priority = priority;
        int length = bidders.length;
        int index = 0;
        while (index < length) {
            // The weak reference lets each bidder reach the flow without keeping it reachable.
            bidders[index++].responseHolder.ref = new WeakReference<>(this);
        }
    }

    @Override
    public final String getLogTag() {
        MediationLoader loader = owner;
        // A flow with no owner logs under "Unlinked".
        String tag = loader != null ? loader.getLogTag() : "Unlinked";
        return tag + " > Bidding";
    }

    @Override
    public final int getUnitCount() {
        return bidders.length;
    }

    @Override
    public final MediationAgent getUnit(int index) {
        return bidders[index];
    }

    @Override
    public final void onUnitResult(MediationAgent unit, boolean isLast) {
        MediationLoader loader = owner;
        if (loader == null) return;
        loader.notifyUnitChanged(unit, this);
        // Each result's price becomes a floor on the loader's request.
        loader.applyRequestFloor(unit.content.costPerMille);
        // The task is posted only once the whole round has settled, so earlier results do not
        // trigger it.
        if (isFinished()) {
            AdsThreads.uiExecutor.post(new PostedTask(3, loader, unit));
        }
    }

    @Override
    public final void onUnitLost(MediationAgent unit) {
        // Every bidder, including the one passed in, gets a loss notice with reason 103, carrying
        // that unit's price as the clearing price and its source id as the winner.
        double clearPrice = unit.content.costPerMille;
        int winnerNetwork = unit.getSourceId();
        int index = 0;
        int length = bidders.length;
        while (index < length) {
            bidders[index++].sendLossNotice(clearPrice, 103, winnerNetwork);
        }
    }

    @Override
    public final void onUnitWon(MediationAgent unit, MediationAgent previous) {
        BidBase winner = (BidBase) unit;
        // The clearing price starts from the previous unit's price, or 0 with bidder code 33 when
        // there is none, and rises to the highest price among the other available bidders.
        double clearPrice = previous != null ? previous.content.costPerMille : 0.0;
        int sourceId = previous != null && previous.adSource != null ?
                previous.adSource.getSourceId() : 33;

        int index = 0;
        int length = bidders.length;
        while (index < length) {
            BidBase bidder = bidders[index++];
            if (bidder != unit && bidder.isAvailable()) {
                // The price is read before sendLossNotice because that call may clear the bidder
                // and zero its price. For example, previous 1.5, others 2.0 and 1.2, and winner
                // 3.0 give clearingPrice 2.0 with the 2.0 bidder's source id.
                double bidderClearPrice = bidder.content.costPerMille;
                if (clearPrice < bidderClearPrice) {
                    sourceId = bidder.getSourceId();
                    clearPrice = bidderClearPrice;
                }
                bidder.sendLossNotice(winner.content.costPerMille, 102, winner.getSourceId());
            }
        }
        winner.winnerCode = sourceId;
        winner.clearingPrice = clearPrice;
    }

    public final boolean isFinished() {
        // A round still inside run, or one with any bidder in state 10 as set by requestBid, is
        // not finished.
        if (running) return false;
        for (BidBase bidder : bidders) {
            if (bidder.state == 10) {
                return false;
            }
        }
        return true;
    }

    public final MediationAgent findBestBid() {
        BidBase result = null;
        int index = 0;
        int count = bidders.length;
        while (index < count) {
            BidBase bidder = bidders[index++];
            if (!bidder.isAvailable()) continue;
            // Ties go to the later bidder, because only a strictly higher stored price keeps the
            // current result; prices 1.0, 2.0, 2.0 select the third.
            if (result == null ||
                    !(result.content.costPerMille > bidder.content.costPerMille)) {
                result = bidder;
            }
        }
        return result;
    }

    @Override
    public void run() {
        MediationLoader loader = owner;
        if (loader == null) {
            return;
        }
        AdContentLoader content = loader.loadParams;
        if (content == null) {
            // Each skip path clears running and starts the loader without bidding.
            AdLog.log(this, "Skip with no load params", 3);
            running = false;
            loader.startLoad();
            return;
        }

        if (bidders.length == 0) {
            AdLog.log(this, "Skip empty request", 2);
            running = false;
            loader.startLoad();
            return;
        }
        if (priority != loader.priority) {
            AdLog.log(this, "Skip low priority request", 2);
            running = false;
            loader.startLoad();
            return;
        }

        // Only units other than "Core" may be postponed, and a postponed round returns with
        // running unchanged.
        if (!Objects2.areEqual(content.unitId, "Core") && ServiceLocator.postpone(this)) {
            AdLog.log(this, "Flow was postponed", 2);
            return;
        }

        // For size type 3, only bidders with ad size 7 take part.
        boolean smartBanner = (content instanceof AdRequest2)
                && (((AdRequest2) content).getSizeType() == 3);
        // One session id is shared by every request in this round.
        String session = Session.newId();

        for (BidBase bidder : bidders) {
            if (bidder.shouldSkipRequest()) {
                continue;
            }
            if (smartBanner && (bidder.content.adSize != 7)) {
                AdLog.log(bidder, "Skip as not intended for Thin banner size", 3);
            } else {
                if (bidder.isAvailable()) {
                    // A cached bid that fits the request is reported again and raises the floor
                    // instead of being requested. One that does not fit is cleared and requested
                    // anew.
                    if (content.canMergeWith(bidder.content)) {
                        MediationAd ad = bidder.adSource;
                        if (ad != null && AdLog.isLoggable(bidder, 3)) {
                            AdLog.log(bidder, ad.getSourceName() + ": " + "Cached Bid "
                                    + "$".concat(ServiceLocator.priceFormat.format(bidder.content.costPerMille)), 3);
                        }
                        loader.notifyUnitChanged(bidder, this);
                        loader.applyRequestFloor(bidder.content.costPerMille);
                        continue;
                    }
                    AdLog.log(bidder, "The ad will be destroyed due to a change in the requested ad size.", 3);
                    bidder.clearAd();
                }
                bidder.requestBid(content, session, loader.priceFloor);
                loader.notifyUnitChanged(bidder, this);
            }
        }
        // running must be false before isFinished can return true. If no bidder is left in state
        // 10, the loader starts here; otherwise onUnitResult posts its task later.
        running = false;
        if (isFinished()) loader.startLoad();
    }
}

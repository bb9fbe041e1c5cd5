/*
 * Coordinates one ad load across a bidding flow and a sequential waterfall, then picks the winner
 * between them. onLoadRequest stores the request, raises the price floor and calls beginRequest.
 * beginRequest posts the bidding flow and, in auto-request mode, the waterfall on the ads thread
 * handler. Once both have finished, selectWinner compares the best bid with the first ready
 * waterfall unit and hands the winner to the request. Priority is the minimum unit level the
 * waterfall will load; when nothing loads it is lowered and the request begins again, and only
 * after that is the failure reported.
 */
package com.velvovik.internal.mediation;

import android.util.Log;

import com.velvovik.internal.WeakReferenceHolder;
import com.velvovik.internal.bidding.BidBase;
import com.velvovik.internal.bidding.BiddingFlow;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.mediation.api.StateListener;
import com.velvovik.mediation.core.AdContentListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.sdk.base.AdsThreads;

import java.lang.ref.Reference;

import unnamed.AdError2;
import unnamed.AdFormatName;
import unnamed.AdLog;

public final class MediationLoader implements LogTagProvider, AdContentListener {

    public final int adType;
    public final BiddingFlow biddingWaterfall;
    public final Waterfall waterfall;
    /**
     * Weak holder for a StateListener that is told about unit changes; it starts empty, so
     * notifications are dropped until something sets it.
     */
    public final WeakReferenceHolder loadState;
    public final boolean autoRequest;
    /**
     * The request being served; it is set to null as soon as it is answered, so each request is
     * answered at most once.
     */
    public AdContentLoader loadParams;
    /**
     * The waterfall skips units whose level is below this value; 0 lets every level through.
     */
    public int priority;
    public double priceFloor;
    public boolean biddingOnly;

    public MediationLoader(int adType, BiddingFlow bidding, Waterfall waterfall, int priority, boolean autoRequest) {
        this.adType = adType;
        this.biddingWaterfall = bidding;
        this.waterfall = waterfall;
        this.priority = priority;
        this.autoRequest = autoRequest;
        loadState = new WeakReferenceHolder(null);
    }

    /**
     * Returns whether priority was above 0 and lowers it: with cancel, or at 100, it drops
     * straight to 0, otherwise by one, so 3 becomes 2. On reaching 0, the waterfall resume place
     * (when tracked) and the bidding priority are reset as well.
     */
    public final boolean tryDecreasePriority(boolean cancel) {
        if (this.priority > 0) {
            if (cancel || this.priority == 100) {
                this.priority = 0;
            } else {
                this.priority--;
            }
            if (priority == 0) {
                Waterfall waterfall = this.waterfall;
                // A negative resumeIndex means the waterfall does not track a resume place, so it
                // is left alone.
                if (waterfall.resumeIndex >= 0) {
                    waterfall.resumeIndex = 0;
                }
                biddingWaterfall.priority = 0;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onLoadRequest(MediationRequest mediationRequest) {
        AdContentLoader adContentLoader = (AdContentLoader) mediationRequest;
        applyRequestFloor(adContentLoader.costPerMille);
        // Bidding-only mode needs at least one bidder and the request parameter to be present; the
        // parameter's value is not checked.
        biddingOnly = (biddingWaterfall.bidders.length > 0)
                && adContentLoader.getParameter("cas_mediation_bid_only") != null;

        if (biddingOnly) {
            AdLog.log(this, "Request use Bidding Only mode", 3);
        }
        loadParams = adContentLoader;
        beginRequest();
    }

    public final void startLoad() {
        // In these modes beginRequest has already posted the flows, so this only tries to settle
        // the result; otherwise the waterfall is started here.
        if (biddingOnly || autoRequest) {
            selectWinner();
        } else {
            Waterfall waterfall = this.waterfall;
            waterfall.loader = this;
            // A finished waterfall restarts from half of the remembered place
            if (waterfall.unitIndex >= waterfall.units.length) {
                // For example, resumeIndex 6 restarts at unit 3, and -1 gives 0 under integer
                // division.
                waterfall.unitIndex = waterfall.resumeIndex / 2;
                AdLog.log(waterfall, "Begin request from place " + waterfall.unitIndex, 2);
            }
            AdsThreads.handler.post(waterfall);
        }
    }

    @Override
    public final String getLogTag() {
        AdContentLoader adContentLoader = this.loadParams;
        return adContentLoader != null ? adContentLoader.getLogTag() : AdFormatName.label(adType);
    }

    public final void beginRequest() {
        if (this.loadParams == null) {
            return;
        }
        if (this.priority > 0) {
            // Bidding-only mode ignores priority, so both thresholds are cleared at once.
            if (this.biddingOnly) {
                biddingWaterfall.priority = 0;
                this.priority = 0;
            } else {
                AdLog.log(this, "Begin request with priority " + this.priority, 2);
            }
        }
        // Results that are already loaded raise the floor, so new loads must beat their prices.
        MediationAgent biddingUnit = biddingWaterfall.findBestBid();
        if (biddingUnit != null) {
            applyRequestFloor(biddingUnit.content.costPerMille);
        }
        if (!this.biddingOnly) {
            Waterfall waterfall = this.waterfall;
            MediationAgent waterfallUnit = waterfall.findReadyUnit();
            if (waterfallUnit != null) {
                applyRequestFloor(waterfallUnit.content.costPerMille);
            }
            if (this.autoRequest) {
                waterfall.loader = this;
                // A finished waterfall restarts from half of the remembered place
                if (waterfall.unitIndex >= waterfall.units.length) {
                    waterfall.unitIndex = waterfall.resumeIndex / 2;
                    AdLog.log(waterfall, "Begin request from place " + waterfall.unitIndex, 2);
                }
                AdsThreads.handler.post(waterfall);
            }
        }
        biddingWaterfall.owner = this;
        // Bidding is restarted only when it has no run in progress; otherwise the running flow now
        // reports to this loader.
        if (biddingWaterfall.isFinished()) {
            AdLog.log(biddingWaterfall, "Begin request", 2);
            biddingWaterfall.running = true;
            AdsThreads.handler.post(biddingWaterfall);
        }
    }

    public final void selectWinner() {
        Waterfall waterfall = this.waterfall;
        MediationAgent[] units = waterfall.units;
        BiddingFlow bidding = biddingWaterfall;
        BidBase[] bids = bidding.bidders;
        // Both flows must be done before a winner is chosen; the waterfall calls this again from
        // reportCompletion when it finishes.
        if (!bidding.isFinished()) {
            AdLog.log(bidding, "Waiting for completion", 3);
            return;
        }
        if (!this.biddingOnly && waterfall.unitIndex < units.length) {
            AdLog.log(waterfall, "Waiting for completion", 3);
            return;
        }
        AdContentLoader adContentLoader = this.loadParams;
        // Without a load callback there is nobody to hand an ad to, so the request is ended with
        // no ad.
        if ((adContentLoader != null ? adContentLoader.getLoadCallback() : null) == null) {
            AdLog.log(this, "Ad Container is not exist", 3);
            this.loadParams = null;
            if (adContentLoader != null) {
                adContentLoader.finishLoadQueue(null, null);
            }
            return;
        }

        MediationAgent agentBid = bidding.findBestBid();
        MediationAgent waterfallAgent = this.biddingOnly ? null : waterfall.findReadyUnit();
        WaterfallHost winnerHost = waterfall;
        WaterfallHost loserHost = bidding;
        // The bid wins unless the waterfall unit has a higher price
        if (agentBid != null && (waterfallAgent == null || !(agentBid.content.costPerMille < waterfallAgent.content.costPerMille))) {
            // A tie goes to the bid. After this block, agentBid holds the winner and
            // waterfallAgent holds the other candidate, either of which may be null.
            loserHost = waterfall;
            winnerHost = bidding;
        } else {
            MediationAgent tmp = agentBid;
            agentBid = waterfallAgent;
            waterfallAgent = tmp;
        }

        // The floor is reset for the next request whether or not anything won.
        this.priceFloor = 0;

        if (agentBid != null) {
            AdLog.log(this, "Ads status: Loaded", 3);
            // A win ends the round, so priority drops straight to 0.
            tryDecreasePriority(true);
            MediationAd won = agentBid.prepareToPresent();
            if (won == null) {
                AdLog.log(this, "Win unit return null from free ad", 6);
                selectWinner();
                return;
            }
            if (waterfallAgent != null) {
                MediationAd lost = waterfallAgent.adSource;

                if (lost != null && AdLog.isLoggable(loserHost, 3)) {
                    AdLog.log(loserHost, lost.getSourceName() + ": " + "Loss with $" + ServiceLocator.priceFormat.format(waterfallAgent.content.costPerMille), 3);
                }
                loserHost.onUnitLost(agentBid);
            }

            if (AdLog.isLoggable(winnerHost, 3)) {
                AdLog.log(winnerHost, won.getSourceName() + ": " + "Won with $" + ServiceLocator.priceFormat.format(won.getCostPerMille()), 3);
            }

            winnerHost.onUnitWon(agentBid, waterfallAgent);
            // Cleared before the callback, so a throwing or re-entrant callback cannot answer the
            // same request twice.
            loadParams = null;
            try {
                adContentLoader.handleLoaded(won, agentBid.content);
            } catch (Throwable e2) {
                AdLog.log(this, "On Load success callback failed " + Log.getStackTraceString(e2), 6);
            }
            return;
        }

        // Report the error with the highest code among all units
        AdError2 adError = new AdError2(0, null);
        // Starting from code 0 keeps the empty placeholder when no unit has a positive code; on
        // equal codes the first one found is kept, with bidders checked before waterfall units.
        for (BidBase unit : bids) {
            AdError2 error = unit.lastError;
            if (error != null && adError.code < error.code) {
                adError = error;
            }
        }
        for (MediationAgent unit : units) {
            AdError2 error = unit.lastError;
            if (error != null && adError.code < error.code) {
                adError = error;
            }
        }

        // A lower priority admits more units, so the request starts over before any failure is
        // reported; for example, priority 2 gives rounds at 2, 1 and 0.
        if (tryDecreasePriority(false)) {
            beginRequest();
            return;
        }
        if (AdLog.isLoggable(this, 3)) {
            AdLog.log(this, "Ads status: " + adError, 3);
        }
        AdContentLoader load = loadParams;
        if (load != null) {
            loadParams = null;
            load.reportFailure(adError);
        }
    }


    /**
     * The floor only rises: applying 0.5 and then 0.3 keeps 0.5.
     */
    public final void applyRequestFloor(double floor) {
        if (this.priceFloor < floor) {
            this.priceFloor = floor;
            AdLog.log(this, "Apply request floor " + floor, 2);
        }
    }

    /**
     * Every unit of the host whose network id equals code loses its ad and gets the error, and the
     * listener is notified once for each such unit.
     */
    public final void penalizeUnitsWithError(WaterfallHost unitOwner, int code, AdError2 adError2) {
        int unitCount = unitOwner.getUnitCount();
        for (int index = 0; index < unitCount; index++) {
            MediationAgent unit = unitOwner.getUnit(index);
            if (unit.manager.network.id == code) {
                unit.clearAd();
                unit.setLoadError(adError2, true);
                notifyUnitChanged(unit, unitOwner);
                AdLog.log(unit, "Ad Unit get penalty with error: " + adError2, 5);
            }
        }
    }

    /**
     * The listener learns only that something changed, not which unit; nothing happens when no
     * listener is set or it has been collected.
     */
    public final void notifyUnitChanged(MediationAgent unit, WaterfallHost unitOwner) {
        Reference reference = loadState.ref;
        StateListener listener = (StateListener) (reference != null ? reference.get() : null);
        if (listener != null) {
            listener.onStateChanged();
        }
    }
}

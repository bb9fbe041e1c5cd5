/*
 * Tracks one network unit of a waterfall: the ad it loaded, a numeric state, the last error and a
 * penalty deadline kept on its AdContentLoader. Load callbacks record success or failure through
 * setLoadError and then notify the WaterfallHost held weakly in responseHolder. Before a new
 * request, shouldSkipRequest checks the state and the penalty. prepareToPresent hands the ad out
 * and either keeps an interstitial in state 11 or resets the unit to 2. States of 10 and above
 * count as loaded.
 */
package com.velvovik.internal.mediation;

import android.util.Log;

import com.velvovik.internal.WeakReferenceHolder;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.AdLoadError;
import com.velvovik.internal.services.ReportTask;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.BiddingAdImpl;
import com.velvovik.mediation.core.InterstitialAd2;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.sdk.base.AdsThreads;

import java.lang.ref.Reference;

import unnamed.AdError2;
import unnamed.AdLog;

public class MediationAgent implements MediationAdListener {

    public final NetworkUnitConfig manager;
    public final AdContentLoader content;
    public final WeakReferenceHolder responseHolder = new WeakReferenceHolder(null);

    /**
     * -1 means no backoff yet; after a generic failure it holds the last penalty in seconds, which
     * grows on each further such failure.
     */
    public int retrySec = -1;

    public int state = 1;
    public AdError2 lastError;
    public MediationAd adSource;
    public BiddingAd adResult;

    public MediationAgent(NetworkUnitConfig manager, AdContentLoader content) {
        this.manager = manager;
        this.content = content;
    }

    public void clearAd() {
        MediationAd ad = adSource;
        if (ad != null) {
            String action = "Destroy ";
            action += (ad instanceof BidAd) ? "Bid" : "Ad";
            if (AdLog.isLoggable(this, 2)) {
                AdLog.log(this, ad.getSourceName() + ": " + action, 2);
            }
            // Cleared before destroy, so the field is empty even if destroy throws.
            adSource = null;
            try {
                ad.destroy();
            } catch (Throwable th) {
                AdLog.log(this, "On Destroy ad " + Log.getStackTraceString(th), 6);
            }
        }
        // The unit is reset to state 2 even when no ad was held.
        state = 2;
        lastError = null;
        content.removeHandler();
    }

    @Override
    public final void onLoaderCreated(AdContentLoader request, BiddingAd ad) {
        adResult = ad;
        if (ad instanceof BiddingAdImpl) {
            ((BiddingAdImpl) ad).consumed = false;
        }
        // Only in state 10 is the content loader rescheduled, after floor_timeout seconds (default
        // 10, so 10000 ms).
        if (state == 10) {
            int sec = this.manager.network.getSettings().getIntParameter(10, "floor_timeout");
            content.removeHandler();
            AdsThreads.handler.schedule(sec * 1000, content);
        }
    }

    public final boolean isLoaded() {
        return state >= 10;
    }

    public final void setLoadError(AdError2 error, boolean syncResponse) {
        lastError = error;
        // State 16 survives an error; any other state drops to 2.
        if (state != 16) state = 2;
        long expire = 0L;
        AdContentLoader contentManager = content;
        if (error == null) {
            contentManager.penaltyExpiresAt = 0L; // Reset penalty time
            retrySec = -1;
        } else {
            int code = error.code;
            // Code 1 means no penalty; 2 and 6 give ten minutes; 8 gives ten minutes when
            // contextService is active, else 10 s; 9 gives 10 s; 10 is also reported on a
            // background thread.
            if (code == 1) expire = 0L; // No penalty
            else if (code == 2 || code == 6) expire = System.currentTimeMillis() + 600000;
            else if (code == 8) {
                expire = System.currentTimeMillis() + (ServiceLocator.contextService.isActive() ? 600_000 : 10_000);
            } else if (code == 9) {
                expire = System.currentTimeMillis() + 10_000;
            } else if (code == 10) {
                ReportTask washError = new ReportTask(4,
                        contentManager.casId,
                        contentManager.format,
                        manager,
                        error);
                AdsThreads.execute(washError);
                expire = System.currentTimeMillis() + 600_000;
            } else if (syncResponse || error instanceof AdLoadError) {
                expire = System.currentTimeMillis() + 600_000;
            } else {
                // Backoff for other errors: the first failure starts from floor_penalty_sec
                // (default 30) and each failure adds a third, capped at 500. Example: 30 becomes
                // 40 s, then 53, then 70. A success resets retrySec to -1.
                int sec = retrySec;
                if (sec == -1) sec = getFloorPenaltySec();
                retrySec = sec;

                if (sec != 0) { // Zero disables the penalty
                    // Increase penalty time by 1/3
                    // no more than 500 seconds
                    sec = Math.min(sec + (sec / 3), 500);
                    retrySec = sec;
                    expire = System.currentTimeMillis() + (sec * 1000L);
                }
            }
        }
        // Written in every branch, so a success or code 1 clears any earlier penalty.
        contentManager.penaltyExpiresAt = expire;
    }

    @Override
    public void onLoaded(MediationRequest request, MediationAd ad) {
        setLoadError(null, false);
        // When the ad passed in is this agent itself, no separate source is kept.
        adSource = ad == this ? null : ad;
        retrySec = -1;
        Reference reference = responseHolder.ref;
        WaterfallHost responseHandler = (WaterfallHost) (reference != null ? reference.get() : null);
        if (responseHandler != null) {
            responseHandler.onUnitResult(this, true);
        } else {
            AdLog.log(this, "Response Handler not set", 5);
        }
    }

    @Override
    public final void onLoadFailed(MediationRequest request, AdError2 error) {
        // Code 8 keeps the current ad; any other failure destroys it first.
        if (error.code != 8) clearAd();

        setLoadError(error, false);
        Reference reference = responseHolder.ref;
        WaterfallHost responseHandler = (WaterfallHost) (reference != null ? reference.get() : null);
        if (responseHandler != null) {
            responseHandler.onUnitResult(this, false);
        } else {
            AdLog.log(this, "Response Handler not set", 5);
        }
    }

    public final double getCostPerMille() {
        return content.costPerMille;
    }

    public final void setCostPerMille(double value) {
        content.costPerMille = value;
    }

    public int getRevenuePrecision() {
        return 2;
    }

    public final int getSourceId() {
        // Falls back to the network's id when no ad is held.
        return adSource != null ? adSource.getSourceId() : manager.network.id;
    }

    public final void setSourceId(int sourceId) {
        if (adSource != null) adSource.setSourceId(sourceId);
    }

    public final String getSourceName() {
        if (adSource != null) {
            String name = adSource.getSourceName();
            if (name != null) return name;
        }
        return manager.network.name;
    }

    @Override
    public final String getLogTag() {
        Reference reference = responseHolder.ref;
        WaterfallHost responseHandler = (WaterfallHost) (reference != null ? reference.get() : null);
        String key = manager.buildKey();
        String parent = responseHandler != null ? responseHandler.getLogTag() : null;
        // Gives tags such as "Unlinked > key" when no host is attached.
        if (parent == null) parent = "Unlinked";
        return parent + " > " + key;
    }

    public boolean isAvailable() {
        // True only when the state is below 10 and an unexpired ad is held.
        if (isLoaded()) return false;
        MediationAd ad = adSource;
        return (ad != null && !ad.isExpired());
    }

    public final boolean shouldSkipRequest() {
        // In state 11, a retained interstitial that is still in use blocks the request; otherwise
        // it is destroyed and the request goes ahead.
        if (state == 11) {
            MediationAd ad = adSource;
            InterstitialAd2 interstitial = ad instanceof InterstitialAd2 ? (InterstitialAd2) ad : null;
            if (interstitial == null || !interstitial.isInUse()) {
                clearAd();
                return false;
            } else if (AdLog.isLoggable(this, 2)) {
                AdLog.log(this, interstitial.getSourceName() + ": Skipped as Single Ad in use", 2);
            }
            return true;
        } else if (!isLoaded()) {
            // A deadline still in the future skips the request. Example: 4000 ms left logs
            // "Skipped with penalty 4000 ms".
            long waitTime = content.penaltyExpiresAt;
            if (waitTime != 0) {
                long currentTime = System.currentTimeMillis();
                if (waitTime > currentTime) {
                    AdLog.log(this, "Skipped with penalty " + (waitTime - currentTime) + " ms", 2);
                    return true;
                }
            }
        } else return true;

        return false;
    }

    public MediationAd prepareToPresent() {
        MediationAd ad = adSource;
        if (ad != null && AdLog.isLoggable(this, 2)) {
            AdLog.log(this, ad.getSourceName() + ": Prepare Ad to present", 2);
        }
        // An interstitial is kept in state 11 so shouldSkipRequest can check whether it is still
        // in use; any other ad is released and the unit returns to 2.
        if (ad instanceof InterstitialAd2) {
            state = 11;
        } else {
            adSource = null;
            state = 2;
        }
        lastError = null;
        content.bidResponse = null;
        return ad;
    }

    public int getFloorPenaltySec() {
        // Seconds of the first backoff penalty, 30 when the setting is absent.
        return this.manager.network.getSettings().getIntParameter(30, "floor_penalty_sec");
    }

    public final void destroy() {
        clearAd();
    }
}

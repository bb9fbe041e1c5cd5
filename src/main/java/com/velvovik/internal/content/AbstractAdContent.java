/*
 * Holds the mediation ad currently applied to a content loader and routes that ad's lifecycle
 * callbacks back into the loader. attachAd stores the ad, registers this object as its listener
 * and builds a CasContentAd tracker for it. onLoaded decides whether a newly loaded ad replaces
 * the current one, and clearCurrentAd drops the ad and hands it to a posted task. Click,
 * impression and show-failure callbacks consult the tracker before reporting. Expiry either
 * restarts loading or reports EXPIRED, depending on autoReloadEnabled.
 */
package com.velvovik.internal.content;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.internal.content.screen.RewardedScreenAd;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.internal.content.screen.ScreenAd;
import com.velvovik.internal.services.AdEventTask;
import com.velvovik.internal.services.AnalyticsEvent;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.sdk.base.AdsThreads;
import com.velvovik.sdk.base.Task;

import unnamed.AdError2;
import unnamed.AdLog;
import unnamed.Objects2;
import unnamed.hj6;
import unnamed.jo;
import unnamed.qv3;
import unnamed.ww6;
import unnamed.yr;

public abstract class AbstractAdContent extends AdContentLoader2
        implements AdEventListener {

    /**
     * The ad currently applied; null before the first load and after clearCurrentAd, which also
     * nulls the inherited currentAd.
     */
    public MediationAd currentAd2;
    /**
     * Created by attachAd for each attached ad; clearCurrentAd leaves it in place.
     */
    public CasContentAd tracker;

    public AbstractAdContent(Context context, NativeAdContent content) {
        super(context, content);
    }

    public abstract void onAdLoaded2(MediationAd ad);

    public abstract void onTrackerAttached(CasContentAd tracker);

    public abstract void onLoadFailed(MediationAd ad, AdError2 error);

    /**
     * The format is set before the tracker is built, so the CasContentAd constructor receives
     * content that already carries format 6 for rewarded screen ads.
     */
    public final void attachAd(MediationAd ad) {
        // A null ad throws NullPointerException here, before any state changes.
        ad.getClass();

        currentAd2 = ad;
        ad.setListener(this);
        if (this instanceof RewardedScreenAd) {
            ((ScreenAdContent) ((ScreenAd) this).content).format = 6;
        }
        tracker = new CasContentAd(ad, content, loadMode);
    }

    @Override
    public void notifyShown(MediationAd ad) {
        ad.getClass();

        CasContentAd tracker = this.tracker;
        if (tracker != null) {
            tracker.onShown(ad, this);
        }
    }

    @Override
    public void onLoaded(MediationRequest request, MediationAd ad) {
        request.getClass();
        ad.getClass();

        // Bid ads go straight to the base loader without becoming currentAd2 here.
        if (ad instanceof BidAd) {
            super.onLoaded(request, ad);
            return;
        }

        // A backfill ad without a price does not replace a priced live ad
        MediationAd currentAd2 = this.currentAd2;
        if (currentAd2 != null) {
            // Example: a new ad at -1.0 CPM against a current ad at 2.5 keeps the current ad and
            // reports it as the load result; if the current CPM is 0.0, the new ad is applied
            // instead.
            if (ad.getCostPerMille() < 0.0
                    && currentAd2.getCostPerMille() > 0.0) {
                if (AdLog.isLoggable(this, 3)) AdLog.log(this, ad.getSourceName() +
                        ": Skip back fill ad as live ad is applied", 3);
                super.onLoaded(request, currentAd2);
                return;
            }
        }

        // Clearing and re-attaching happen only for a different ad, so the same ad reported loaded
        // again keeps its tracker; the old ad is cleared with expired false.
        if (!Objects2.areEqual(this.currentAd2, ad)) {
            clearCurrentAd(false);
            attachAd(ad);
        }
        super.onLoaded(request, ad);
    }

    @Override
    public void onAdShown(MediationAd ad) {
        ad.getClass();
    }

    @Override
    public void onAdClosed(MediationAd ad) {
        ad.getClass();
    }

    @Override
    public final void onAdDismissed(MediationAd ad) {
        ad.getClass();

        AdsThreads.post(new hj6(3, this, ad));
    }

    public final void onAdExpired(MediationAd ad) {
        ad.getClass();

        // Expiry of any ad other than currentAd2 is ignored, and nothing is done while isLoading
        // is set.
        if (Objects2.areEqual(currentAd2, ad)) {
            if (AdLog.isLoggable(this, 5)) AdLog.log(this, ad.getSourceName() +
                    ": Ad Expired", 5);
            if (!isLoading) {
                clearCurrentAd(true);
                // With auto reload on, a new load starts and no error is reported; otherwise
                // AdError2.EXPIRED goes through notifyError.
                if (autoReloadEnabled) {
                    restartLoad(1, null);
                    return;
                }
                notifyError(AdError2.EXPIRED);
            }
        }
    }

    @Override
    public final Activity getActivity(MediationAd ad) {
        ad.getClass();

        Activity activity = ServiceLocator.contextService.getActivity();
        // A missing, finishing or destroyed activity cannot host the ad, so the show fails with
        // error code 13 and null is returned; callers must handle the null.
        if (activity == null || activity.isFinishing()
                || activity.isDestroyed()) {
            onAdShowFailed(new AdError2(13, null), ad);
            return null;
        }
        return activity;
    }

    /**
     * Acts only on a change. Turning it off cancels and drops any pending reload task; turning it
     * on with no current ad starts a load at once.
     */
    public final void setAutoReloadEnabled(boolean enabled) {
        if (autoReloadEnabled != enabled) {
            autoReloadEnabled = enabled;
            if (!enabled) {
                Task task = pendingTask;
                if (task != null) {
                    task.cancel();
                }
                pendingTask = null;
            }
            if (enabled && currentAd2 == null) {
                restartLoad(1, null);
            }
        }
    }

    public void destroyAd(MediationAd ad) {
        ad.getClass();

        // An exception from the ad's own destroy is logged at level 6 and swallowed, so the
        // loader's teardown continues.
        try {
            ad.destroy();
        } catch (Throwable e) {
            AdLog.log(this, "On Destroy ad " + Log.getStackTraceString(e), 6);
        }
    }

    public void clearCurrentAd(boolean expired) {
        // currentAd2 is nulled before the old ad goes to the posted jo task, so callbacks arriving
        // meanwhile see no current ad; BannerAdView2 overrides this to ignore expired clears.
        currentAd = null;
        MediationAd ad = currentAd2;
        if (ad != null) {
            this.currentAd2 = null;
            AdsThreads.post(new jo(5, this, ad));
        }
    }

    @Override
    public final ContextService getContextService() {
        return ServiceLocator.contextService;
    }

    @Override
    public final int getFormat() {
        return content.format;
    }

    @Override
    public final String getPlacement() {
        final Object param = content.getParameter("cas_placement");
        // Any non-null cas_placement value is turned into text with toString; a missing one gives
        // null.
        return param == null ? null : param.toString();
    }

    @Override
    public final void onAdClicked(MediationAd ad) {
        ad.getClass();

        CasContentAd tracker = this.tracker;
        if (tracker != null) {
            if (AdLog.isLoggable(this, 3)) AdLog.log(this, ad.getSourceName() +
                    ": Click", 3);
            // The click report is sent only when markFlag(8) returns false. The listener post below
            // runs on every click.
            if (!tracker.markFlag(8)) {
                // Obtains an AnalyticsEvent for code 4 from the tracker's adapter holder; a null
                // result skips the report.
                AnalyticsEvent p1 = tracker.adapterHolder.events.obtain(4);
                if (p1 != null) {
                    p1.attachContent(tracker, null);
                    AdsThreads.execute(p1);
                }
            }
        }
        AdsThreads.post(new ww6(2, this, ad));
    }

    @Override
    public final void onAdImpression(final MediationAd ad) {
        ad.getClass();

        CasContentAd tracker = this.tracker;
        // Nothing is reported unless a tracker exists and processBid accepts this ad. notifyShown
        // is skipped when bit 1 of shownFlags is set, for example after onAdShowFailed sets it to
        // 19 (binary 10011).
        if (tracker != null && tracker.processBid(ad, this)) {
            if ((tracker.shownFlags & 1) != 1) {
                notifyShown(ad);
            }
            AdsThreads.post(new yr(2, this, tracker));
        }
    }

    @Override
    public final void onAdShowFailed(final AdError2 error,
                                     final MediationAd ad) {
        ad.getClass();

        CasContentAd tracker = this.tracker;
        if (tracker != null) {
            // The flags are overwritten, not combined, so earlier bits are lost; because bit 1 is
            // set, a later impression does not call notifyShown.
            tracker.shownFlags = 19;
            // An AdEventTask is sent only for error code 0, while the posted qv3 task runs for
            // every code.
            if (error.code == 0) {
                AdsThreads.execute(new AdEventTask(128, tracker.unitId, error,
                        tracker.adType, tracker.sourceInfo.id, tracker.creativeId, 64));
            }
        }
        AdsThreads.post(new qv3(3, this, ad, error));
    }
}

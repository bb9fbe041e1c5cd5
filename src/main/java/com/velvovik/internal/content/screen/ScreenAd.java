package com.velvovik.internal.content.screen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.internal.content.CasContentAd;
import com.velvovik.internal.main.AdapterRegistry;
import com.velvovik.internal.services.AnalyticsEvent;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.sdk.base.AdEventDispatcher;
import com.velvovik.sdk.base.AdsThreads;
import com.velvovik.sdk.base.Task;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AdError2;
import unnamed.AdLog;
import unnamed.CloseRunnable;
import unnamed.CountdownShowListener;
import unnamed.ReloadRunnable;
import unnamed.ScreenEventListener;
import unnamed.ShowListener;
import unnamed.ShowRunnable;

/**
 * Abstract base for screen ads. The static currentScreenAd holds the one screen ad on display
 * across all instances, and most callbacks act only when this == currentScreenAd.
 */
public abstract class ScreenAd extends AbstractAdContent {

    // Screen ad currently being shown
    public static ScreenAd currentScreenAd;
    /**
     * Show task that is pending; its cancel() is called and the field cleared on impression and in clearCurrentAd,
     * so it never outlives the content.
     */
    public static Task pendingShowTask;

    public static final AtomicLong lastShownTime = new AtomicLong(0L);

    /**
     * Agent that finished loading while this ad was on screen; restartLoad() hands it back to onLoaded once the
     * display ends.
     */
    public MediationAd pendingContent;
    public long showTime;
    // Show mode flag, reported as "A" or "M"
    public boolean showMode;
    public Class requestClass;
    public Class contentClass;
    public AdEventDispatcher adEvents;

    public final AdEventDispatcher listeners = new AdEventDispatcher();

    public ScreenAd(String casId, int format) {
        super(null, new ScreenAdContent(format, casId));
    }

    @Override
    public final void onLoaded(MediationRequest request, MediationAd agent) {
        // These getClass() calls only force a NullPointerException on null arguments.
        request.getClass();
        agent.getClass();
        // While this ad is displayed, a fresh load result is held back rather than passed to the
        // loader.
        if (currentScreenAd == this) {
            pendingContent = agent;
            if (AdLog.isLoggable(this, 2))
                AdLog.log(this, agent.getSourceName() + ": Saved as pending content during impression", 2);
        } else super.onLoaded(request, agent);
    }

    @Override
    public final void onAdClosed(MediationAd agent) {
        agent.getClass();
        // Closes 100 ms later, only while displayed and when the tracker is absent or markFlag(16) is
        // false.
        if (this == currentScreenAd && (tracker == null || !tracker.markFlag(16)))
            AdsThreads.uiExecutor.schedule(100, new CloseRunnable(3, this, agent));
    }

    @Override
    public final void onAdLoaded2(MediationAd agent) {
        agent.getClass();
        ShowListener listener = getShowListener();
        if (listener != null) listener.onClicked();
    }

    @Override
    public final void onTrackerAttached(CasContentAd tracker) {
        tracker.getClass();
        ShowListener listener = getShowListener();
        CountdownShowListener countdownListener = null;
        if (listener instanceof CountdownShowListener)
            countdownListener = (CountdownShowListener) listener;

        if (countdownListener != null)
            countdownListener.onComplete();
    }

    @Override
    public final void notifyShown(MediationAd agent) {
        agent.getClass();
        if (this != currentScreenAd) return;

        CasContentAd tracker = this.tracker;
        if (tracker == null) return;

        // The pending show task is cancelled before the tracker check, so it is dropped even if f
        // rejects the impression.
        Task showTask = pendingShowTask;
        if (showTask != null) showTask.cancel();
        pendingShowTask = null;

        // When f returns false, neither the listener nor the event fires for this impression.
        if (!tracker.onShown(agent, this)) return;

        if (getShowListener() != null) {
            AdsThreads.post(new ShowRunnable(1, this, tracker));

            AnalyticsEvent event = tracker.adapterHolder.events.obtain(9);
            if (event != null) {
                event.writer.name("show_mode");
                event.writer.value(showMode ? "A" : "M");
                event.attachContent(tracker, null);
                AdsThreads.execute(event);
            }
        }
    }

    @Override
    public final void onLoadFailed(MediationAd agent, AdError2 error) {
        agent.getClass();
        if (this == currentScreenAd) {
            // currentScreenAd is cleared before clearCurrentAd so that it can post a reload and
            // restartLoad() below is not rejected
            // with error 12.
            currentScreenAd = null;
            clearCurrentAd(false);
            failShow(error, agent);
            if (autoReloadEnabled) restartLoad(1, null);
        }
    }

    @Override
    public void clearCurrentAd(boolean removeFromLoader) {
        Task showTask = pendingShowTask;
        if (showTask != null) showTask.cancel();
        pendingShowTask = null;

        super.clearCurrentAd(removeFromLoader);
        // The reload is posted only when the content stays in the loader, nothing is on screen and
        // listeners.first is set.
        if (!removeFromLoader && currentScreenAd == null && listeners.first != null) {
            ReloadRunnable runnable = new ReloadRunnable(this, 3);
            AdsThreads.uiExecutor.post(runnable);
        }
    }

    @Override
    public void onLoadFailed(AdError2 error) {
        AdEventDispatcher events = adEvents;
        // Only IntervalScreenAd and RewardedScreenAd notify load-failure listeners. A listener that throws is logged,
        // so the rest still run.
        if (events != null && events.first != null && (this instanceof IntervalScreenAd || this instanceof RewardedScreenAd)) {
            AdEventDispatcher.Node next;
            for (AdEventDispatcher.Node node = events.first; node != null; node = next) {
                next = node.next;
                try {
                    ((ScreenEventListener) node.value).onAdFailedToLoad();
                } catch (Throwable e1) {
                    Log.e("CAS.AI", "From event", e1);
                }
            }
        }
    }

    public final ShowListener getShowListener() {
        return ((ScreenAdContent) this.content).callback;
    }

    public void onDismissed(MediationAd agent) {
        ScreenAdContent content = (ScreenAdContent) this.content;
        agent.getClass();
        // Stamps nextShowTime to 10 000 ms after the close, so a close at 1000 ms stores 11000.
        ServiceLocator.nextShowTime = System.currentTimeMillis() + 10000L;

        // Cleared before clearCurrentAd for the same reason as in onLoadFailed: to allow the reload
        // and the restartLoad() call.
        currentScreenAd = null;

        if (AdLog.isLoggable(this, 3))
            AdLog.log(this, agent.getSourceName() + ": Closed", 3);

        clearCurrentAd(false);
        try {
            ShowListener listener = getShowListener();
            if (listener != null) listener.onClosed();
        } catch (Throwable e1) {
            AdLog.log(this, "On Ad Dismissed " + Log.getStackTraceString(e1), 6);
        }
        // The listener belongs to one show and is dropped once it has been told of the close.
        content.callback = null;
        if (autoReloadEnabled) restartLoad(1, null);
    }

    public final void failShow(AdError2 adError, MediationAd agent) {
        int errorCode = adError.code;
        String message = "Show Failed: " + adError;
        if (agent != null) {
            if (AdLog.isLoggable(this, 6))
                AdLog.log(this, agent.getSourceName() + ": " + message, 6);
        } else AdLog.log(this, message, 6);

        ScreenAdContent content = (ScreenAdContent) this.content;

        // When showMode is set, errors 1, 11, 12 and 13 are not passed to the listener. Error 11 comes
        // from showAd while waiting and 12 from restartLoad() during display.
        if (!(showMode && (errorCode == 1 || errorCode == 11 || errorCode == 12 || errorCode == 13)))
            try {
                ShowListener showListener = getShowListener();
                if (showListener != null)
                    showListener.onShowFailed(adError.getMessage());
            } catch (Throwable e1) {
                AdLog.log(this, "On Ad Failed To Show " + Log.getStackTraceString(e1), 6);
            }

        content.callback = null;
        AnalyticsEvent event = AdapterRegistry.createTask(8, content.casId);
        if (event != null) {
            event.writer.name("error_code");
            event.writer.value(errorCode);
            event.writer.name("show_mode");
            event.writer.value(showMode ? "A" : "M");

            CasContentAd tracker = this.tracker;
            // The event is tied to the tracker only when an agent failed; otherwise it carries
            // only the content's format.
            if (agent != null && tracker != null)
                event.attachContent(tracker, null);
            else event.setAdType(content.format);
            AdsThreads.execute(event);
        }
    }

    public final void showAd(Activity activity, boolean fromManager) {
        ServiceLocator.contextService.activity.ref = new WeakReference<>(activity);
        // showMode is set before the event so its show_mode reflects this call.
        showMode = fromManager;
        ScreenAdContent content = (ScreenAdContent) this.content;
        AnalyticsEvent event = AdapterRegistry.createTask(7, content.casId);
        if (event != null) {
            event.setAdType(content.format);
            event.writer.name("show_mode");
            event.writer.value(showMode ? "A" : "M");
            AdsThreads.execute(event);
        }
        int timeout = getTimeout();
        // A positive getTimeout() means the ad must wait. For example, 4500 logs "4 seconds" by integer
        // division and fails with error 11 and no agent.
        if (timeout > 0) {
            AdLog.log(this, "Ad will be available in " + (timeout / 1000) + " seconds", 3);
            failShow(new AdError2(11, null), null);
        } else {
            ShowScreenRunnable runnable = new ShowScreenRunnable(this, true);
            AdsThreads.uiExecutor.schedule(0, runnable);
        }
    }

    @Override
    public final void restartLoad(int type, Context context) {
        if (currentScreenAd == this) {
            AdLog.log(this, "Ad load requested, " +
                    "but a screen ad is still being displayed. " +
                    "Please wait for the screen ad to be dismissed " +
                    "before loading a new one.", 5);
            // Loading is refused while this ad is on screen.
            notifyError(new AdError2(12, "Ad load requested, but a screen ad is still being displayed"));
        } else {
            MediationAd currentAd = this.currentAd2;
            // An unexpired ready ad is reported loaded again instead of being reloaded.
            if (currentAd != null && !currentAd.isExpired()) {
                AdLog.log(this, "Ad load requested, but an ad is already ready to be shown.", 3);
                onAdReady(currentAd);
                return;
            }
            MediationAd pendingAd = this.pendingContent;
            if (pendingAd != null) {
                // The field is cleared before the replay so the agent is handed over only once.
                // Since currentScreenAd != this here, onLoaded passes it to super.onLoaded.
                this.pendingContent = null;
                if (AdLog.isLoggable(this, 2))
                    AdLog.log(this, pendingAd.getSourceName() + ": Restore as pending content", 2);
                onLoaded(content, pendingAd);
            } else super.restartLoad(type, context);
        }
    }

    @Override
    public void onAdReady(MediationAd agent) {
        agent.getClass();
        AdEventDispatcher events = adEvents;
        if (events != null && (this instanceof IntervalScreenAd || this instanceof RewardedScreenAd)) {
            AdEventDispatcher.Node next;
            for (AdEventDispatcher.Node node = events.first; node != null; node = next) {
                next = node.next;
                try {
                    ((ScreenEventListener) node.value).onAdLoaded();
                } catch (Throwable e1) {
                    Log.e("CAS.AI", "From event", e1);
                }
            }
        }
    }
}

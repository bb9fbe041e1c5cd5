/*
 * Runs the steps before showing a screen ad, in order: the foreground and lock check, the
 * connection check, a check for a screen ad still on display, a lookup for a cached ad, and
 * finally the show itself. Each failed step ends through failShow or onAdShowFailed and returns.
 * On success the screen becomes ScreenAd.currentScreenAd, its show time and activity class are
 * recorded, and the ad gets the screen as listener. Unless tracker flag 1 is set, an error check
 * with code 3 is scheduled afterwards.
 */
package com.velvovik.internal.content.screen;

import com.velvovik.internal.content.CasContentAd;
import com.velvovik.internal.content.AdLoadError;
import com.velvovik.internal.content.ContentInfo;
import com.velvovik.internal.content.AdapterWrapper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import com.velvovik.adapters.applovin.AdapterHelper;



import com.velvovik.internal.main.AdapterRegistry;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.mediation.MediationLoader;
import com.velvovik.internal.services.AppStateService;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationScreenAd;
import com.velvovik.sdk.base.AdsThreads;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import unnamed.AdLog;
import unnamed.AdError2;
import unnamed.ClassNames;
import unnamed.Strings;
import unnamed.AdFormatName;

public final class ShowScreenRunnable implements Runnable {

    public final ScreenAd screen;
    /**
     * When true and the screen is locked, the show is retried once 500 ms later with this flag
     * false, instead of failing at once.
     */
    public final boolean waitForUnlock;

    public ShowScreenRunnable(ScreenAd screen, boolean waitForUnlock) {
        this.screen = screen;
        this.waitForUnlock = waitForUnlock;
    }

    @Override
    public final void run() {
        ScreenAd screen = this.screen;
        ScreenAdContent adContent = (ScreenAdContent) screen.content;
        MainAdAdapter provider = AdapterRegistry.findAdapter(adContent.casId);
        AdapterWrapper config = provider == null ? null : provider.getConfig$com_velvovik_sdk_android_release();
        AppStateService windowService = ServiceLocator.contextService;
        // The show is postponed or rejected while the app is not in the foreground or the screen is locked
        lockCheck:
        if (windowService != null && windowService.paused && (config == null || !Objects.equals(config.getBooleanParameter("screenad_check_app_pause"), Boolean.FALSE))) {
            // Remote screenad_check_app_pause set to false skips this check. A missing service,
            // process list or own process entry breaks out, and the show goes on.
            Context context = ServiceLocator.contextService.getApplication();
            try {
                Object manager = context.getSystemService("keyguard");
                if (!(manager instanceof KeyguardManager)) break lockCheck;
                KeyguardManager keyguardManager = (KeyguardManager) manager;
                manager = context.getSystemService("activity");
                if (!(manager instanceof ActivityManager)) break lockCheck;
                List<ActivityManager.RunningAppProcessInfo> tasks = ((ActivityManager) manager)
                        .getRunningAppProcesses();
                if (tasks == null) break lockCheck;
                int pid = android.os.Process.myPid();
                ActivityManager.RunningAppProcessInfo current = null;
                for (ActivityManager.RunningAppProcessInfo item : tasks) {
                    if (pid == item.pid) {
                        current = item;
                        break;
                    }
                }
                if (current == null) break lockCheck;
                // Importance 100 is the foreground level. The app counts as visible only in the
                // foreground with the keyguard unlocked and the screen interactive; anything else
                // reaches the wait-or-fail step.
                if (current.importance == 100 && !keyguardManager.isKeyguardLocked()) {
                    Object power = context.getSystemService("power");
                    if (!(power instanceof PowerManager) || ((PowerManager) power).isInteractive()) break lockCheck;
                }
            } catch (Throwable ignored) {
                // Errors while querying the system also let the show go on.
                break lockCheck;
            }
            if (waitForUnlock) {
                AdLog.log(screen, "Trying to wait a little longer since the screen is still locked", 3);
                ShowScreenRunnable tryAgain = new ShowScreenRunnable(screen, false);
                AdsThreads.uiExecutor.schedule(500, tryAgain);
                return;
            }
            AdError2 error = new AdError2(13, null);
            screen.failShow(error, null);
            return;
        }

        // Networks whose name starts with "Core" skip the connection check, as does
        // screenad_check_connection set to false.
        if (!Strings.startsWith(adContent.getNetworkName(), "Core", false)
                && (config == null || !Objects.equals(config.getBooleanParameter("screenad_check_connection"), Boolean.FALSE))
                && !ServiceLocator.network.isConnected()) {
            screen.failShow(AdError2.NO_CONNECTION, null);
            return;
        }

        ScreenAd currentAd = ScreenAd.currentScreenAd;
        MediationAd currentSource = currentAd != null ? currentAd.currentAd2 : null;
        // Another show may still be on screen, since a current screen ad with a source exists.
        if (currentAd != null && currentSource != null) {
            // With screenad_break_impr_samef true, a different screen ad of another format is
            // refused at once with code 12.
            if (currentAd != screen && ((ScreenAdContent) currentAd.content).format != adContent.format
                    && (config != null && Objects.equals(config.getBooleanParameter("screenad_break_impr_samef"), Boolean.TRUE))) {
                screen.failShow(new AdError2(12, null), null);
                return;
            }
            // Seconds a displayed ad may block new shows, default 50, read from the source
            // network's config; a negative value blocks with no limit.
            int interval = AdapterHelper.createNetwork(currentSource.getSourceId()).getConfig()
                    .getIntParameter(50, "screen_fail_after_sec");

            long time = System.currentTimeMillis();

            // Example: interval 50 with the current ad shown 30 000 ms ago is still within 50 000,
            // so the request is refused, or ignored for the same screen; at 60 000 ms the old ad
            // is reported failed and this show continues.
            if (interval < 0 || time < currentAd.showTime + interval * 1000) {
                if (currentAd == screen) {
                    AdLog.log(screen, "Ad show requested, but a screen ad is still being displayed", 5);
                    return;
                }

                AdError2 error = new AdError2(12, null);
                screen.failShow(error, null);
                return;
            } else {
                String message = "Visible ads skipped after timeout: " + (time - currentAd.showTime);
                if (currentAd == screen) {
                    AdLog.log(screen, message, 5);
                } else {
                    currentAd.onAdShowFailed(new AdError2(0, message), currentSource);
                }
            }
        }

        // Only when no ad is attached, the screen is waiting for init and a config exists is the
        // provider's loader for this format searched.
        if (screen.currentAd2 == null && screen.waitingForInit && config != null) {
            MediationLoader source = provider.loaders[AdFormatName.getIndex(adContent.format)];
            if (source != null) {
                // screenad_show_mct is the wait in ms for the lookup, default 500; a negative
                // value skips the lookup, and 0 waits without limit.
                int timeInMs = config.getIntParameter(500, "screenad_show_mct");
                if (timeInMs >= 0) {
                    try {
                        FindCachedAdCallable finder = new FindCachedAdCallable(source);
                        Handler uiHandler = AdsThreads.uiExecutor;
                        Object result;

                        // The lookup always runs on the UI looper. It is called directly when
                        // already on it, because posting there and blocking would wait on itself;
                        // otherwise it is posted and awaited.
                        if (Objects.equals(uiHandler.getLooper(), Looper.myLooper())) {
                            result = finder.call();
                        } else {
                            FutureTask<Object> task = new FutureTask<>(finder);
                            uiHandler.post(task);
                            if (timeInMs > 0) {
                                result = task.get(timeInMs, TimeUnit.MILLISECONDS);
                            } else {
                                result = task.get();
                            }
                        }
                        MediationScreenAd ad = (MediationScreenAd) result;
                        if (ad != null) {
                            screen.attachAd(ad);
                        }
                    } catch (Throwable e) {
                        // A timeout or any lookup error is only logged; if nothing was attached,
                        // the show then fails below.
                        AdLog.log(screen, "Find ad in global cache " + Log.getStackTraceString(e), 6);
                    }
                }
            }
        }

        MediationAd source = screen.currentAd2;
        if (source == null) {
            // NOT_READY when online, NO_CONNECTION otherwise.
            AdError2 error = ServiceLocator.network.isConnected()
                    ? AdError2.NOT_READY : AdError2.NO_CONNECTION;
            screen.failShow(error, null);
        } else {
            // Set before the type and tracker checks, so those failures are also reported while
            // this screen is current.
            ScreenAd.currentScreenAd = screen;
            if (!(source instanceof MediationScreenAd)) {
                AdError2 error = new AdError2(0, ClassNames.of(source.getClass()) + " must implement "
                        + ClassNames.of(MediationScreenAd.class).name());
                screen.onAdShowFailed(error, source);
                return;
            }
            CasContentAd tracker = screen.tracker;
            if (tracker == null) {
                AdError2 error = new AdError2(0, "Invalid state, impression not created");
                screen.onAdShowFailed(error, source);
                return;
            }
            // Read by later show requests for their screen_fail_after_sec check.
            screen.showTime = System.currentTimeMillis();
            if (AdLog.isLoggable(screen, 2)) {
                AdLog.log(screen, source.getSourceName() + ": Try show", 2);
            }
            Activity current = ServiceLocator.contextService.getActivity();
            // Records the activity on top when the show starts; contentClass is cleared for this
            // show.
            screen.requestClass = current != null ? current.getClass() : null;
            screen.contentClass = null;
            // A throw from setListener or showScreen becomes an AdLoadError show failure and
            // returns before the error check is scheduled.
            try {
                ((MediationScreenAd) source).setListener(screen);
                ((MediationScreenAd) source).showScreen(screen);
            } catch (Throwable e) {
                AdLoadError exceptionError = new AdLoadError("Show exception", e);
                screen.onAdShowFailed(exceptionError, source);
                return;
            }
            if ((tracker.shownFlags & 1) != 1) {
                // Delay in ms from screenad_break_dfs, default 4000.
                int reportTime = tracker.adapterHolder.remoteParameters.getIntParameter(4000, "screenad_break_dfs");
                AdapterHelper.scheduleErrorCheck(reportTime, 3, screen);
            }
        }
    }
}

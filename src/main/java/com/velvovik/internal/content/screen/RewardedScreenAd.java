/*
 * A rewarded screen ad that can fall back to loading an interstitial when the rewarded load fails,
 * and that grants the reward on dismiss. state holds a format index: loadAd derives it,
 * onLoadFailed sets 7 to request the fallback, and reportResult and onDismissed treat state 1 as
 * the interstitial case. rewardGranted is set on show and consumed on dismiss, and rewardUser
 * checks a tracker flag before posting the reward event.
 */
package com.velvovik.internal.content.screen;

import com.velvovik.internal.content.CasContentAd;
import com.velvovik.internal.content.AdLoadError;
import com.velvovik.internal.content.ContentInfo;
import com.velvovik.internal.content.AdapterWrapper;

import android.util.Log;




import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.mediation.MediationConfig;
import com.velvovik.internal.services.AnalyticsEvent;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationExtras;
import com.velvovik.sdk.base.AdsThreads;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.SdkConfig;
import unnamed.AdLog;
import unnamed.AdError2;
import unnamed.AdFormatName;

public final class RewardedScreenAd extends ScreenAd {

    public int state;
    public final AtomicBoolean rewardGranted;
    /**
     * Null means no remote value was received, so SdkConfig's extraFillFullscreenAd decides.
     */
    public Boolean extraFillEnabled;

    public RewardedScreenAd(String placementName) {
        // Format 6 is the rewarded format; state starts at 2, the plain rewarded case.
        super(placementName, 6);
        this.state = 2;
        this.rewardGranted = new AtomicBoolean(false);
    }

    @Override
    public final void onAdShown(MediationAd ad) {
        // Consumed with getAndSet in onDismissed, so one show rewards through this flag at most
        // once.
        rewardGranted.set(true);
    }

    @Override
    public final void loadAd(int mode) {
        int format = 6;
        // State 1 keeps format 6, state 7 asks for format 5, and any other state takes the mode
        // passed in.
        switch (state) {
            case 1:
                break;
            case 7:
                format = 5;
                break;
            default:
                state = AdFormatName.getIndex(mode);
                format = mode;
                break;
        }

        state = AdFormatName.getIndex(format);
        super.loadAd(format);
    }

    @Override
    public final int getTimeout() {
        return 0;
    }

    @Override
    public final void onLoadFailed(AdError2 error) {
        // Only state 2 falls back, and never for error code 9; other failures go straight to
        // super.
        if (state == 2 && error.code != 9) {
            boolean extraFill = extraFillEnabled == null ? SdkConfig.INSTANCE.extraFillFullscreenAd : extraFillEnabled;
            if (extraFill) {
                AdLog.log(this, "Try load Interstitial Ad for Rewarded", 4);
                // State 7 makes loadAd choose format 5 instead of 6.
                state = 7;
                loadMode = 3;
                restartLoad(3, null);
                return;
            }
        }
        super.onLoadFailed(error);
    }

    @Override
    public final void onDismissed(MediationAd ad) {
        CasContentAd tracker = this.tracker;
        if (tracker != null) {
            // The reward is given when the show callback fired or for state 1; otherwise only a
            // network config with always_reward_user set to 1 can still grant it.
            if (rewardGranted.getAndSet(false) || state == 1) {
                rewardUser(tracker, ad);
            } else {
                MediationExtras extras = ad.getExtras();
                ContentInfo contentExtras = extras instanceof ContentInfo ? (ContentInfo) extras : null;
                if (contentExtras != null) {
                    MediationConfig network = contentExtras.mediationUnit;
                    if (network != null) {
                        AdapterWrapper config = network.getConfig();
                        if (config != null && config.getIntParameter(0, "always_reward_user") == 1) {
                            if (AdLog.isLoggable(this, 3)) {
                                AdLog.log(this, ad.getSourceName() + ": Remote config allows rewarding the user", 3);
                            }
                            rewardUser(tracker, ad);
                        }
                    }
                }
            }
        }
        // Runs in every case, after any reward.
        super.onDismissed(ad);
    }

    public final void rewardUser(CasContentAd tracker, MediationAd ad) {
        // When markFlag(4) returns true, no event is posted and nothing is logged.
        if (!tracker.markFlag(4)) {
            if (AdLog.isLoggable(this, 2)) {
                AdLog.log(this, ad.getSourceName() + ": User Earned Reward", 2);
            }
            // Event type 5 comes from the holder's events; when null is returned, nothing is
            // posted.
            AnalyticsEvent reward = tracker.adapterHolder.events.obtain(5);
            if (reward != null) {
                reward.attachContent(tracker, null);
                // The reward callback is posted through AdsThreads instead of being invoked on this
                // thread.
                AdsThreads.execute(reward);
            }
            try {
                if (getShowListener() != null) {
                    return;
                }
            } catch (Throwable e) {
                AdLog.log(this, "On User earned reward " + Log.getStackTraceString(e), 6);
                return;
            }
        }
    }

    @Override
    public final void reportResult(AdError2 result) {
        if (state == 1) {
            // For state 1 the content's format is set to 5 only while finishLoadQueue runs, then
            // set back to 6.
            ScreenAdContent loader = (ScreenAdContent) this.content;
            loader.format = 5;
            loader.finishLoadQueue(this, result);
            loader.format = 6;
        } else {
            this.content.finishLoadQueue(this, result);
        }
    }

    @Override
    public final void selectMediation(MainAdAdapter provider) {
        super.selectMediation(provider);
        if (provider.isInitialized()) {
            // rewarded_extra_fill from the remote configuration replaces the SDK default only when
            // present; when it is absent, extraFillEnabled stays as it was.
            Boolean extra = provider.getConfig$com_velvovik_sdk_android_release().getBooleanParameter("rewarded_extra_fill");
            if (extra != null) {
                extraFillEnabled = extra;
                AdLog.log(this, "Extra fill interstitial ad enabled = " + extra + " by remote configuration", 3);
            }
        }
    }
}

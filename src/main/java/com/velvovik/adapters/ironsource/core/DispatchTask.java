/*
 * Holds a switch type and three untyped arguments so that either a screen ad show or an AppLovin
 * ad view event can be posted as one Runnable. Callers must pass arguments of the types each case
 * casts to, or run throws ClassCastException.
 */
package com.velvovik.adapters.ironsource.core;

import android.util.Log;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.x2;
import com.applovin.sdk.AppLovinAd;
import com.velvovik.mediation.core.BidResult;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;

import unnamed.AdLog;

/**
 * Runs either a screen ad show request (type 0) or an AppLovin ad view event.
 */
public final class DispatchTask implements Runnable {

    /**
     * Type 0 shows a screen ad; every other value takes the default branch.
     */
    public final int type;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DispatchTask(int type, Object arg0, Object arg1, Object arg2) {
        this.type = type;
        this.firstArg = arg0;
        this.secondArg = arg1;
        this.thirdArg = arg2;
    }

    @Override
    public void run() {
        switch (type) {
            // When posted by ListenerBridge.show this runs on the UI thread; the bridge is set as
            // listener before showing so that show events reach it.
            case 0: {
                BidResult bid = (BidResult) firstArg;
                ListenerBridge bridge = (ListenerBridge) secondArg;
                AdapterAdInteractionListener listener = (AdapterAdInteractionListener) thirdArg;
                try {
                    bid.setListener(bridge);
                    bid.showScreen(bridge);
                } catch (Throwable e) {
                    if (AdLog.isLoggable(bridge, 6)) {
                        AdLog.log(bridge, bid.getSourceName() + ": Show screen failed "
                                + Log.getStackTraceString(e), 6);
                    }
                    // Any thrown error, including one from setListener, is reported as a show
                    // failure with code 0.
                    listener.onAdShowFailed(0, e.getMessage());
                }
                break;
            }
            default: {
                // The arguments are cast in order to listener, ad and view and passed straight to
                // x2.s.
                x2.s(
                        (AppLovinAdViewEventListener) firstArg,
                        (AppLovinAd) secondArg,
                        (AppLovinAdView) thirdArg);
                break;
            }
        }
    }
}

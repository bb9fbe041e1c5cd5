/*
 * Waits for the YsoNetwork SDK to finish initializing and then reports the outcome to an init
 * request. Each run reads the SDK status. While it is Initializing, the poller posts itself again
 * through AdsThreads.handler with a 500 delay. Once it is Initialized, onInitSuccess is called;
 * any other status becomes NOT_INITIALIZED. The target is cast to AdapterWrapper, so it must be
 * one.
 */
package com.velvovik.adapters.ysonetwork;

import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.mediation.core.InitRequest;
import com.velvovik.sdk.base.AdsThreads;
import com.ysocorp.ysonetwork.YsoNetwork;
import com.ysocorp.ysonetwork.enums.YNEnumInitializationStatus;

import unnamed.AdError2;

public final class InitializationPoller implements Runnable {
    public final InitRequest target;

    public InitializationPoller(InitRequest target) {
        this.target = target;
    }

    @Override
    public final void run() {
        YNEnumInitializationStatus status = YsoNetwork.initializationStatus();
        if (status == YNEnumInitializationStatus.Initializing) {
            // Check again later until the SDK leaves the initializing state
            AdsThreads.handler.postDelayed(500, this);
            return;
        }
        InitRequest target = this.target;
        // Every status other than Initializing or Initialized lands in the error branch.
        if (status == YNEnumInitializationStatus.Initialized) {
            ((AdapterWrapper) target).onInitSuccess();
        } else {
            ((AdapterWrapper) target).onError(AdError2.NOT_INITIALIZED);
        }
    }
}

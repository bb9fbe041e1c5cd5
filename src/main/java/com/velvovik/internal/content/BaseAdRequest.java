/*
 * Holds the state of one ad load request: the unit id, the chosen mediation unit, a start time and
 * an optional timeout handler. Context, activity, privacy and bid services come from
 * ServiceLocator. Parameters merge this object's own store with the mediation unit's store. A
 * timeout is armed with setHandler. When it fires, run reports a timeout through onError, and
 * every onError logs the elapsed time and cancels any pending callback.
 */
package com.velvovik.internal.content;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.BidServices;
import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.internal.threads.Executor2;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.sdk.base.CancellableTask;

import java.util.HashSet;
import java.util.Set;

import unnamed.AdError2;
import unnamed.AdLog;

public abstract class BaseAdRequest extends ParameterStore implements CancellableTask, LoadCallback {

    public String casId;
    public Executor2 handler;
    public long startTime;
    public NetworkUnitConfig networkConfig;

    public BaseAdRequest(String casId) {
        // No map is passed, so parameters stay null until loadParameters or a first setParameter
        // creates them.
        super(null);
        this.casId = casId;
    }

    public String getCasId() {
        return casId;
    }

    /** The placement of the request's unit, such as "Core" for the SDK's own units. */
    public String getNetworkName() {
        NetworkUnitConfig info = networkConfig;
        return info != null ? info.placement : "";
    }

    /** The request's own parameters, which a network adds to its bidding token. */
    @SuppressWarnings("unchecked")
    public java.util.Map<String, Object> getBidExtras() {
        return parameters;
    }

    @Override
    public final Activity getActivity() {
        Activity activity = ServiceLocator.contextService.getActivity();
        // A missing activity is reported through onError, which also cancels a pending timeout,
        // yet null is still returned.
        if (activity == null) {
            onError(new AdError2(13, null));
        }
        return activity;
    }

    @Override
    public final Activity getCurrentActivity() {
        return ServiceLocator.contextService.getActivity();
    }

    @Override
    public void onError(AdError2 adError) {
        // Codes 10 and 8, and any AdLoadError, are logged at level 5; every other error is logged
        // at level 2.
        int severity = adError.code == 10
                || adError.code == 8
                || adError instanceof AdLoadError ? 5 : 2;
        if (AdLog.isLoggable(this, severity)) {
            String message = "Failed: " + adError + " [" + getElapsedMillis() + " ms]";
            AdLog.log(this, message, severity);
        }
        removeHandler();
    }

    @Override
    public BidServices getBidServices() {
        return ServiceLocator.bidServices;
    }

    @Override
    public String getPlacement() {
        NetworkUnitConfig info = networkConfig;
        if (info != null) {
            String placement = info.placement;
            if (placement != null) {
                return placement;
            }
        }
        // An empty string, never null, stands for a missing mediation unit or label.
        return "";
    }

    @Override
    public final boolean isScheduled() {
        return handler != null;
    }

    public final long getElapsedMillis() {
        // While startTime is unset (zero or negative), the elapsed time is 0 instead of the whole
        // epoch time.
        if (startTime <= 0) return 0;
        return System.currentTimeMillis() - startTime;
    }

    @Override
    public final Set getKeys() {
        Set keys = super.getKeys();
        ParameterStore info = networkConfig;
        if (info != null) {
            Set infoKeys = info.getKeys();
            // The own key view is copied before merging, so the store itself is never changed; a
            // key present in both sets appears once.
            Set result = new HashSet(keys);
            result.addAll(infoKeys);
            return result;
        }
        return keys;
    }

    @Override
    public final Application getContext() {
        return ServiceLocator.contextService.getApplication();
    }

    @Override
    public final PrivacySettings getPrivacy() {
        return ServiceLocator.privacy;
    }

    @Override
    public String getUnitId() {
        return casId;
    }

    @Override
    public final boolean isServiceReady() {
        return ServiceLocator.isReady();
    }

    // Called when the scheduled timeout fires.
    @Override
    public final void run() {
        // Cleared first, so removeHandler inside onError has nothing to cancel.
        handler = null;
        onError(AdError2.TIMEOUT);
    }

    @Override
    public final void removeHandler() {
        Handler handler = this.handler;
        if (handler != null) {
            // The field is cleared even when there was nothing to remove, so isScheduled turns
            // false.
            handler.removeCallbacks(this);
        }
        this.handler = null;
    }

    @Override
    public final void setHandler(Executor2 handler) {
        this.handler = handler;
    }
}

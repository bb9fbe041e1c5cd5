/*
 * Finishes a successful mediated load on a posted task by handing the loaded ad to the Google
 * Mobile Ads load callback in the shape its format needs. The callback returned by onSuccess is
 * kept on the shared AdapterBridge. Banner formats first build a view and make it visible. Format
 * code 7 is wrapped in a native mapper, and every other format passes the bridge itself. If any
 * step throws, the load is failed with the internal error and the ad is destroyed.
 */
package com.velvovik.adapters.google.core;

import android.util.Log;
import android.view.View;

import com.velvovik.adapters.google.wrapper.AdapterBridge;
import com.velvovik.adapters.google.wrapper.NativeAdMapperBridge;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.core.ViewProvider;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

import unnamed.AdFormatName;
import unnamed.AdLog;

public final class AdLoadTask implements Runnable {

    public final BridgeAdListener bridge;
    public final MediationRequest request;
    public final AdapterBridge wrapper;
    public final MediationAdLoadCallback loadCallback;

    public AdLoadTask(
            BridgeAdListener bridge,
            MediationRequest request,
            AdapterBridge wrapper,
            MediationAdLoadCallback loadCallback
    ) {
        this.bridge = bridge;
        this.request = request;
        this.wrapper = wrapper;
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        // The ad is read from the bridge up front, so the catch below can still destroy it if a
        // later step throws.
        MediationAd ad = wrapper.coreAd;
        MediationAdLoadCallback callback = loadCallback;
        if (ServiceLocator.isDebugMode()
                && AdLog.isLoggable(bridge, Log.DEBUG)) {
            AdLog.log(bridge, ad.getSourceName()
                    + ": (D) Loaded ad content", Log.DEBUG);
        }
        try {
            if (AdFormatName.isBanner(bridge.format)) {
                View view = ((ViewProvider) ad).createView(
                        request.getAdRequest(),
                        wrapper
                );
                // The view is made visible before it is stored and handed over, whatever state
                // createView left it in.
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
                wrapper.view = view;

                // onSuccess returns the ad callback for later events, and it is kept on the same
                // bridge that holds the view.
                wrapper.callback = (MediationAdCallback) callback.onSuccess(wrapper);

            } else if (request.getFormat() == 7) {
                // Native ads are wrapped in a mapper
                wrapper.callback = (MediationAdCallback) callback.onSuccess(
                        new NativeAdMapperBridge(
                                request.getContext(),
                                wrapper
                        ));

            } else {
                wrapper.callback = (MediationAdCallback) callback.onSuccess(wrapper);
            }
        } catch (Throwable error) {
            if (AdLog.isLoggable(bridge, Log.ERROR)) {
                AdLog.log(bridge,
                        ad.getSourceName() + ": Create ad wrapper failed"
                                + ' ' + Log.getStackTraceString(error),
                        Log.ERROR);
            }
            // The failure goes to the same load callback, and then the ad is destroyed, because no
            // wrapper keeps it after a failed hand-off.
            callback.onFailure(AdapterUtils.INTERNAL_ERROR);
            ad.destroy();
        }
    }
}

/*
 * Receives mediation load results for one Google Mobile Ads request and turns them into a success
 * or failure on that request's load callback. Result fields are read and written under the
 * instance lock. Every path that reports to loadCallback clears it before unlocking, so a later
 * result finds no callback to report to. A plain ad is wrapped and finished by AdLoadTask on a
 * posted task. A bid ad instead keeps loadCallback set while its content loads, and that content
 * reports back to this listener.
 */
package com.velvovik.adapters.google.core;

import android.util.Log;

import com.velvovik.adapters.google.wrapper.AdapterBridge;
import com.velvovik.internal.bidding.BidBase;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.api.BidHandler;
import com.velvovik.sdk.base.AdsThreads;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

import java.io.Serializable;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.BannerSize;
import unnamed.AdError2;
import unnamed.AdFormatName;
import unnamed.AdLog;

public final class BridgeAdListener implements BidHandler, Serializable {

    /**
     * This is the key of this bridge in AdapterUtils.pendingBridges.
     */
    public final int requestId;
    public final int format;

    public final BannerSize adConfig;

    public final ReentrantLock lock;

    /**
     * A null floor makes onLoaded fail; AdapterUtils also uses the floor to price a loss notice
     * and to estimate the CPM.
     */
    public Double floor;
    public BiddingAd contentCallback;
    public MediationAdLoadCallback loadCallback;

    /**
     * loadedAd keeps an ad that reached no waiting callback, so AdapterUtils.applyLoadedAd can
     * release it later.
     */
    public MediationAd loadedAd;
    public NativeAdContent contentAd;
    public AdapterBridge adWrapper;
    public AdError error;

    public BridgeAdListener(int requestId, int format, BannerSize adConfig) {
        // A format of 0 is rejected at construction.
        if (format == 0) throw new NullPointerException();
        this.requestId = requestId;
        this.format = format;
        this.adConfig = adConfig;
        this.lock = new ReentrantLock();
    }

    @Override
    public void onLoadFailed(MediationRequest request, AdError2 error) {
        AdError gadError = new AdError(
                error.code,
                error.getMessage(),
                "com.velvovik");
        // The fields are written under the lock, which may block until another result is done.
        lock.lock();
        // contentAd is cleared as well, so a failed load leaves no content behind for a later
        // result.
        this.error = gadError;
        contentAd = null;
        MediationAdLoadCallback callback = loadCallback;
        loadCallback = null;
        lock.unlock();
        if (callback != null) {
            callback.onFailure(gadError);
        }
    }

    @Override
    public void onLoaded(
            MediationRequest request,
            MediationAd ad) {
        lock.lock();
        loadedAd = ad;
        MediationAdLoadCallback callback = loadCallback;
        if (callback == null) {
            lock.unlock();
            if (ServiceLocator.isDebugMode()) {
                AdLog.log(this, "(D) Ad loaded but load callback is null",
                        Log.WARN);
            }
            return;
        }
        Double floor = this.floor;
        if (floor == null) {
            loadCallback = null;
            lock.unlock();
            callback.onFailure(AdapterUtils.INTERNAL_ERROR);
            return;
        }
        // Floors at or below 0.011 skip the price check. Above that, an ad more than 0.005 under
        // the floor is refused, so floor 1.0 rejects 0.994 and accepts 0.996.
        if (floor > 0.011 && ad.getCostPerMille() < floor - 0.005) {
            loadCallback = null;
            lock.unlock();
            if (ServiceLocator.isDebugMode()) {
                AdLog.log(this, "(D) Skip load ad bellow floor: " + floor,
                        Log.VERBOSE);
            }
            callback.onFailure(AdapterUtils.INTERNAL_ERROR);
            return;
        }
        if ((ad instanceof BidAd)) {
            BidAd bidAd = (BidAd) ad;
            // The bid ad is not kept, and loadCallback stays set so the content result can still
            // complete the request.
            loadedAd = null;
            if (ServiceLocator.isDebugMode()) {
                AdLog.log(this, "(D) Select loaded bid and try load ad content",
                        Log.DEBUG);
            }

            // Content is copied from the bid's own content when it is a BidBase, or else from the
            // request, and is then pointed at the bid's source, unit, price and bid response.
            NativeAdContent content = bidAd instanceof BidBase
                    ? ((BidBase) bidAd).content.copyToNative()
                    : ((AdContentLoader) request).copyToNative();
            content.selectAdapter(bidAd.getSourceId());
            content.unitId = bidAd.getUnitId();
            content.costPerMille = bidAd.getCostPerMille();
            content.bidResponse = bidAd.getBidResponse();
            content.setLoadCallback(this);

            contentAd = content;
            lock.unlock();
            try {
                bidAd.loadContent(content, 0.001, 0);
            } catch (Throwable error) {
                AdLog.log(this, "Load ad content failed"
                        + ' ' + Log.getStackTraceString(error), Log.WARN);
                lock.lock();
                // loadCallback is read again because another result may have taken it while the
                // lock was released; only a callback still present is failed.
                MediationAdLoadCallback pending = loadCallback;
                contentAd = null;
                loadCallback = null;
                lock.unlock();
                if (pending != null) {
                    pending.onFailure(AdapterUtils.INTERNAL_ERROR);
                }
            }
        } else {
            // A plain ad reports to the new wrapper, and all pending fields are cleared so
            // AdapterUtils finds only the wrapper.
            AdapterBridge adWrapper = new AdapterBridge(format, ad);
            ad.setListener(adWrapper);
            this.adWrapper = adWrapper;
            loadCallback = null;
            loadedAd = null;
            contentAd = null;
            lock.unlock();

            // The callback is finished on the posted AdLoadTask, outside the lock.
            AdsThreads.post(
                    new AdLoadTask(this, request, adWrapper, callback));
        }
    }

    @Override
    public void onLoaderCreated(
            AdContentLoader content,
            BiddingAd callback) {
        // This is stored without taking the lock.
        contentCallback = callback;
    }

    @Override
    public String getLogTag() {
        return AdFormatName.label(format)
                .concat(" > Bridge");
    }
}

/*
 * Holds one core mediation load for an ad unit and hands its result to the ironSource listeners
 * waiting in queue. onLoaded picks the first waiting ListenerBridge whose floor the ad meets. A
 * bid ad is first loaded as native content with this adapter as callback, so the content result
 * comes back through onLoaded or onLoadFailed. Any other ad goes to the chosen bridge and is
 * shared with the rest. queue, coreAd and content are swapped under lock, listener callbacks run
 * after it is released, and AdapterRegistry calls notifyCoreLoss when another network wins.
 */
package com.velvovik.adapters.ironsource.core;

import android.util.Log;

import com.velvovik.internal.bidding.BidBase;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.api.BidHandler;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.core.ViewProvider;
import com.velvovik.sdk.base.AdsThreads;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.AdError2;
import unnamed.AdFormatName;
import unnamed.AdLog;
import unnamed.BannerSize;
import kotlin.collections.ArrayDeque;

public final class BridgeAdapter implements BidHandler {

    public final int format;
    public final BannerSize config;
    public final ReentrantLock lock;
    /**
     * Swapped for a fresh deque rather than cleared whenever its bridges are taken, so they can be
     * served outside the lock.
     */
    public ArrayDeque<ListenerBridge> queue;
    public BiddingAd contentListener;

    public volatile NativeAdContent content;
    public volatile MediationAd coreAd;
    public volatile AdError2 loadError;
    /**
     * Set once a non-bid core ad has been handed to bridges; notifyCoreLoss then leaves that ad
     * alone.
     */
    public volatile boolean coreApplied;

    public BridgeAdapter(int format, BannerSize config) {
        this.format = format;
        this.config = config;

        lock = new ReentrantLock();
        queue = new ArrayDeque<ListenerBridge>(2);
    }

    /**
     * Each bridge with a live listener gets a no-fill load failure; bridges whose listener was
     * cleared are skipped.
     */
    public static void failLoads(List<ListenerBridge> list) {
        for (ListenerBridge bridge : list) {
            AdError2 error = AdError2.NO_FILL;
            AdapterAdListener listener = bridge.listener;
            if (listener != null) {
                listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL,
                        error.code, error.getMessage());
            }
        }
    }

    @Override
    public void onLoaderCreated(AdContentLoader loader, BiddingAd listener) {
        contentListener = listener;
    }

    @Override
    public void onLoaded(MediationRequest request, MediationAd ad) {
        lock.lock();
        try {
            // Kept as the core ad so that notifyCoreLoss can still report a loss when no bridge
            // takes it.
            coreAd = ad;
            List<ListenerBridge> skipList = new ArrayList<>(queue.size());
            ListenerBridge bridge;
            // Take the first waiting listener whose floor the core ad price reaches
            while (true) {
                if (queue.isEmpty()) {
                    bridge = null;
                    break;
                }
                bridge = queue.removeFirst();
                if (bridge.listener == null) continue;
                // Floors at or below 0.011 are ignored, and a 0.005 margin is allowed: with a
                // floor of 1.00, a CPM of 0.996 passes, while 0.99 is skipped and later failed
                // with no fill.
                if (bridge.floor > 0.011 && ad.getCostPerMille() < bridge.floor - 0.005) {
                    if (ServiceLocator.isDebugMode()) {
                        AdLog.log(bridge, "(D) Skip load ad bellow floor", 2);
                    }
                    skipList.add(bridge);
                    continue;
                }
                break;
            }

            // No bridge accepted the ad, so coreAd stays set and the skipped bridges are failed
            // after the lock is released.
            if (bridge == null) {
                lock.unlock();

                failLoads(skipList);
                return;
            }

            // A bid is not yet a loaded ad: the chosen bridge returns to the front of queue to
            // wait for the content load, whose result comes back into onLoaded or onLoadFailed.
            if (ad instanceof BidAd) {
                coreAd = null;
                queue.addFirst(bridge);
                BidAd bidAd = (BidAd) ad;
                // Without a BidBase, the request itself must be an AdContentLoader, or the cast
                // throws.
                NativeAdContent loaded = bidAd instanceof BidBase
                        ? ((BidBase) bidAd).content.copyToNative()
                        : ((AdContentLoader) request).copyToNative();
                loaded.selectAdapter(bidAd.getSourceId());
                loaded.unitId = bidAd.getUnitId();
                loaded.costPerMille = bidAd.getCostPerMille();
                loaded.bidResponse = bidAd.getBidResponse();
                loaded.setLoadCallback(this);
                content = loaded;
                lock.unlock();
                if (ServiceLocator.isDebugMode() && AdLog.isLoggable(bridge, 3)) {
                    AdLog.log(bridge, ad.getSourceName() + ": (D) Select loaded bid and try load ad content", 3);
                }
                try {
                    // Errors thrown at once go through onLoadFailed, which fails every queued
                    // bridge, including the one just put back.
                    bidAd.loadContent(loaded, 0.001, 14);
                } catch (Throwable e) {
                    onLoadFailed(request, new AdError2(e.getMessage()));
                }
                failLoads(skipList);
                return;
            }
            coreApplied = true;
            content = null;
            // The chosen bridge gets the ad directly; bridges still queued get it with useProxy
            // true, so releasing them does not destroy the shared ad.
            ArrayDeque<ListenerBridge> rest = queue;
            queue = new ArrayDeque<>(2);
            lock.unlock();

            loadContent(bridge, ad, false, request);

            while (!rest.isEmpty()) {
                bridge = rest.removeFirst();
                if (bridge.listener == null) continue;
                loadContent(bridge, ad, true, request);
            }

            failLoads(skipList);
        } finally {
            // Unlocks when an exception escapes before any explicit unlock; paths that already
            // unlocked skip this.
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
    }

    /**
     * Returns at once if the core ad was already applied. Otherwise it clears coreAd and sends a
     * bid loss notice carrying the winner's price and source, or destroys a non-bid ad.
     */
    public void notifyCoreLoss(double winnerPrice, int winnerSourceId) {
        if (coreApplied) {
            AdLog.log(this, "Loaded not core ad, but core applied to second place", 3);
            return;
        }
        MediationAd ad = coreAd;
        coreAd = null;
        if (ad == null) {
            if (ServiceLocator.isDebugMode()) {
                AdError2 error = loadError;
                AdLog.log(this, "(D) Core adapter failed " + (error != null ? error.getMessage() : null), 3);
            }
            return;
        }
        try {
            if (ad instanceof BidAd) {
                ((BidAd) ad).sendLossNotice(winnerPrice, 102, winnerSourceId);
            } else {
                ad.destroy();
            }
        } catch (Throwable e) {
            AdLog.log(this, "Notice loss " + Log.getStackTraceString(e), 6);
        }
        if (ServiceLocator.isDebugMode()) {
            AdLog.log(this, "(D) Core adapter loss", 2);
        }
    }

    public void loadContent(ListenerBridge bridge, MediationAd ad, boolean useProxy, MediationRequest request) {
        if (ServiceLocator.isDebugMode() && AdLog.isLoggable(bridge, 3)) {
            AdLog.log(bridge, ad.getSourceName() + ": (D) Loaded ad content", 3);
        }
        // Marks bridges that share the ad so that ListenerBridge.release does not destroy it.
        bridge.queued = useProxy;
        if (AdFormatName.isBanner(format)) {
            AdRequest2 viewRequest = request.getAdRequest();
            BannerAdListener listener = bridge.listener instanceof BannerAdListener
                    ? (BannerAdListener) bridge.listener
                    : null;
            if (listener != null) {
                // Banner views must be created on the UI thread, so that work is posted as a
                // BannerLoadTask; an ad that is not a ViewProvider fails the bridge instead.
                if (ad instanceof ViewProvider) {
                    bridge.coreAd = ad;
                    BannerLoadTask task = new BannerLoadTask(ad,
                            bridge, (ViewProvider) ad, viewRequest, listener);
                    AdsThreads.runOnUiThread(task);
                    return;
                }
                if (bridge.listener != null) {
                    bridge.listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                            0, "Loaded ad but not implement Banner Ad");
                }
            }
        } else {
            // Non-banner formats report success at once and are shown later through
            // ListenerBridge.show.
            bridge.coreAd = ad;
            ad.setListener(bridge);
            if (bridge.listener != null) {
                bridge.listener.onAdLoadSuccess();
            }
        }
    }

    @Override
    public void onLoadFailed(MediationRequest request, AdError2 error) {
        // The whole queue is taken under the lock, and every waiting bridge is failed after it is
        // released.
        lock.lock();
        loadError = error;
        content = null;
        ArrayDeque<ListenerBridge> failList = queue;
        queue = new ArrayDeque<>(2);
        lock.unlock();
        failLoads(failList);
    }

    @Override
    public String getLogTag() {
        return AdFormatName.label(format) + " > Bridge";
    }
}

/*
 * Turns AppLovin MAX adapter load requests for one ad unit into a single shared content load and
 * sends the result to whichever translator is waiting. loadAd either reuses existing content or
 * creates and configures new content from the request parameters. Reuse means handing over an ad
 * still held by the previous translator, or replaying a stored ad. onLoaded filters by price
 * floor, turns a winning bid into a second content load that reports back here, or stores the ad
 * on the translator and forwards it. Shared fields are swapped under the lock, and translators are
 * called only after it is released.
 */
package com.velvovik.adapters.applovin.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.velvovik.internal.bidding.BidBase;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.internal.main.AdapterRegistry;
import unnamed.SdkConfig;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.api.BidHandler;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.AdError2;
import unnamed.AdFormatName;
import unnamed.AdLog;
import unnamed.BannerSize;
import unnamed.DensityUtils;

/**
 * Per ad unit bridge between MAX adapter requests and one CAS native content load. It holds at
 * most one content, the waiting translator and any loaded ad. Load results arrive back here
 * through onLoaded and onLoadFailed.
 */
public final class CoreAdapterBridge implements BidHandler {

    /**
     * Guards the swaps of translator, contentAd, loadedAd and error so that a result is handed to
     * exactly one waiting translator.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * The request currently waiting for a result. loadAd replaces it, and it is cleared when a
     * failure or below-floor result is delivered to it.
     */
    public volatile BaseAdapter translator;
    /**
     * Non-null while a load is in flight or finished. loadAd reuses it instead of starting a new
     * load, and failures clear it so the next request starts fresh content.
     */
    public volatile NativeAdContent contentAd;
    /**
     * An ad received by onLoaded that no translator holds yet. It is set first in onLoaded so
     * loadAd can replay it, and cleared once the ad is passed on.
     */
    public volatile MediationAd loadedAd;
    public volatile MaxAdapterError error;
    public BiddingAd listener;
    /**
     * Read and flipped by CoreAdapterHelper.consumeLoadedAd to let a plain loaded ad survive one
     * lost MAX auction before it is destroyed. It is not guarded by the lock.
     */
    public boolean keepAdForNext;

    @Override
    public String getLogTag() {
        // Reads the volatile field once so the null check and the call see the same translator.
        BaseAdapter translator = this.translator;
        return translator != null ? translator.getLogTag() : "Bridge";
    }

    @Override
    public void onLoaderCreated(AdContentLoader loader, BiddingAd listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadFailed(MediationRequest request, AdError2 error) {
        // Known codes map to the shared MAX constants, for example code 3 becomes NO_FILL. Code 10
        // and unknown codes build a new error that keeps the original code and message.
        int code = error.code;
        MaxAdapterError maxError;
        if (code == 1) {
            maxError = MaxAdapterError.AD_EXPIRED;
        } else if (code == 3) {
            maxError = MaxAdapterError.NO_FILL;
        } else if (code == 8) {
            maxError = MaxAdapterError.TIMEOUT;
        } else if (code == 9) {
            maxError = MaxAdapterError.NO_CONNECTION;
        } else if (code == 10) {
            maxError = new MaxAdapterError(MaxAdapterError.INVALID_CONFIGURATION, code, error.getMessage());
        } else {
            maxError = new MaxAdapterError(MaxAdapterError.INTERNAL_ERROR, code, error.getMessage());
        }
        // Taking the translator out under the lock delivers the failure at most once. Dropping the
        // content makes the next loadAd create a new load, and the callback runs after unlocking.
        lock.lock();
        this.error = maxError;
        this.contentAd = null;
        BaseAdapter translator = this.translator;
        this.translator = null;
        lock.unlock();
        if (translator != null) {
            translator.onLoadFailed(maxError);
        }
    }

    /**
     * Returns the last error recorded by onLoadFailed, or null, read under the lock.
     */
    public MaxAdapterError getError() {
        lock.lock();
        try {
            MaxAdapterError error = this.error;
            if (error != null) {
                return error;
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * The floor travels as text in the third-party placement id. A failed parse retries with a
     * comma read as the decimal point, so "1,25" gives 1.25. A null or still unparsable value is
     * logged and yields null.
     */
    public Double parseFloor(MaxAdapterResponseParameters parameters) {
        String floorRaw = parameters.getThirdPartyAdPlacementId();
        double price;
        try {
            price = Double.parseDouble(floorRaw);
        } catch (Throwable throwable) {
            try {
                price = Double.parseDouble(floorRaw.replace(',', '.'));
            } catch (Throwable ignored) {
                AdLog.log(this, "Skip load with invalid floor: " + floorRaw, 5);
                return null;
            }
        }
        return price;
    }

    /**
     * Every branch releases the lock before calling out to a translator or the content, since
     * those calls can re-enter this bridge.
     */
    public void loadAd(Context context,
                       BaseAdapter translator,
                       MaxAdapterResponseParameters parameters) {
        lock.lock();
        // The new request replaces the previous one, which will get no result from this bridge
        // afterwards.
        BaseAdapter lastRequester = this.translator;
        this.translator = translator;
        NativeAdContent content = contentAd;
        if (content != null) {
            // If the previous requester already holds a finished ad, the ad moves to the new
            // translator and is cleared on the old one so it is delivered once.
            if (lastRequester != null) {
                MediationAd ad = lastRequester.ad;
                if (ad != null) {
                    lastRequester.ad = null;
                    lock.unlock();
                    translator.loadAd(content, ad);
                    return;
                }
            }
            // Otherwise a stored ad is replayed through onLoaded, which applies the new
            // translator's floor. With no stored ad the call returns and waits for the pending
            // load's callback.
            MediationAd ad = loadedAd;
            lock.unlock();
            if (ad != null) {
                onLoaded(content, ad);
            }
            return;
        }
        // The content is stored before unlocking so a concurrent loadAd sees it and reuses it
        // rather than starting a second load.
        content = AdapterRegistry.createNativeContent(translator.format,
                SdkConfig.manager.getManagerId());
        this.contentAd = content;
        lock.unlock();
        content.selectAdapter(33);
        // with_waterfall defaults to 1; any other value marks the load as bid only.
        if (parameters.getCustomParameters().getInt(
                "with_waterfall", 1) != 1) {
            content.setParameter(true, "cas_mediation_bid_only");
        }

        if (AdFormatName.isBanner(translator.format)) {
            Map<String, Object> extras = parameters.getLocalExtraParameters();
            // An adaptive width counts only when the local extra is an Integer above zero;
            // anything else falls through to the fixed size ids.
            Object widthValue = extras != null ? extras.get("adaptive_banner_width") : null;
            Integer adaptiveBannerWidth = widthValue instanceof Integer ? (Integer) widthValue : null;
            if (adaptiveBannerWidth != null && adaptiveBannerWidth > 0) {
                Map<String, Object> heightExtras = parameters.getLocalExtraParameters();
                Object heightValue = heightExtras != null
                        ? heightExtras.get("inline_adaptive_banner_max_height") : null;
                Integer maxHeight = heightValue instanceof Integer ? (Integer) heightValue : null;
                // A positive maximum height lets the size be built from width and that height.
                // Otherwise the height is computed below.
                if (maxHeight != null && maxHeight > 0) {
                    BannerSize size = BannerSize.Companion.of(
                            adaptiveBannerWidth, maxHeight);
                    content.applyAdSize(size);
                } else {
                    int width = adaptiveBannerWidth;
                    Context appContext = context.getApplicationContext();
                    if (appContext != null) {
                        context = appContext;
                    }
                    if (width < 0) {
                        WindowManager windowManager;
                        if (context instanceof Activity) {
                            windowManager = ((Activity) context).getWindowManager();
                        } else {
                            Object wm = context.getSystemService("window");
                            windowManager = (WindowManager) wm;
                        }
                        DisplayMetrics dm = new DisplayMetrics();
                        windowManager.getDefaultDisplay().getMetrics(dm);
                        width = DensityUtils.roundToInt((float) dm.widthPixels / dm.density);
                    } else {
                        // Adaptive widths below 320 are raised to 320.
                        width = Math.max(width, 320);
                    }
                    int height = 50;
                    // The screen height in dp comes from application resources. It stays 0 when
                    // resources, metrics or configuration are missing, and then the height stays
                    // 50.
                    Resources resources = (context.getApplicationContext() != null
                            ? context.getApplicationContext()
                            : context).getResources();
                    DisplayMetrics metrics;
                    float screenSize;
                    if (resources != null && (metrics = resources.getDisplayMetrics()) != null
                            && resources.getConfiguration() != null) {
                        screenSize = (float) metrics.heightPixels / metrics.density;
                    } else {
                        screenSize = 0.0f;
                    }

                    // Adaptive height, limited to 15% of the screen height and not less than 50
                    if (screenSize != 0.0f) {
                        // The cap is min(90, 15% of screen height), and the final max with 50
                        // keeps the height within 50 to 90. Example: on an 800 dp screen the cap
                        // is min(90, 120) = 90, and width 360 gives round(360 / 320 * 50) = 56. On
                        // a 300 dp screen the cap is 45, and the result is lifted to 50.
                        int maxHeightLimit = Math.min(90, DensityUtils.roundToInt(screenSize * 0.15f));
                        // Width tiers: above 655 scales the 728x90 ratio, 633 to 655 uses 81, 527
                        // to 632 scales 468x60, 433 to 526 uses 68, and narrower widths scale
                        // 320x50.
                        if (width > 655) {
                            height = DensityUtils.roundToInt(((float) width / 728.0f) * 90.0f);
                            height = Math.min(height, maxHeightLimit);
                        } else if (width > 632) {
                            height = Math.min(81, maxHeightLimit);
                        } else if (width > 526) {
                            height = DensityUtils.roundToInt(((float) width / 468.0f) * 60.0f);
                            height = Math.min(height, maxHeightLimit);
                        } else if (width > 432) {
                            height = Math.min(68, maxHeightLimit);
                        } else {
                            height = Math.min(DensityUtils.roundToInt(((float) width / 320.0f) * 50.0f),
                                    maxHeightLimit);
                        }
                        height = Math.max(height, 50);
                    }

                    content.applyAdSize(new BannerSize(width, height, 2));
                }
            } else {
                // cas_banner_size_id 1 selects LEADERBOARD and 2 selects MEDIUM_RECTANGLE. Any
                // other value or a missing one gives BANNER.
                Map<String, Object> sizeExtras = parameters.getLocalExtraParameters();
                Object sizeValue = sizeExtras != null ? sizeExtras.get("cas_banner_size_id") : null;
                Integer size = sizeValue instanceof Integer ? (Integer) sizeValue : null;
                content.applyAdSize(size != null ? size == 1 ? BannerSize.LEADERBOARD
                        : size == 2 ? BannerSize.MEDIUM_RECTANGLE : BannerSize.BANNER
                        : BannerSize.BANNER);
            }
        } else if (translator.format == 7) {
            // For format 7, an Integer ad choices placement goes to layoutType and a Boolean
            // cas_mute to overrideFlag. Missing or wrongly typed values leave the content
            // defaults.
            Map<String, Object> extras = parameters.getLocalExtraParameters();
            Object placementValue = extras != null ? extras.get("admob_ad_choices_placement") : null;
            Integer choicesPosition = placementValue instanceof Integer ? (Integer) placementValue : null;
            if (choicesPosition != null) {
                content.layoutType = choicesPosition;
            }
            Map<String, Object> muteExtras = parameters.getLocalExtraParameters();
            Object muteValue = muteExtras != null ? muteExtras.get("cas_mute") : null;
            Boolean muteStart = muteValue instanceof Boolean ? (Boolean) muteValue : null;
            if (muteStart != null) {
                content.overrideFlag = muteStart;
            }
        }
        // The callback is registered before initAdapter so results of this load reach onLoaded or
        // onLoadFailed here.
        content.setLoadCallback(this);
        content.initAdapter();
    }

    @Override
    public void onLoaded(MediationRequest request, MediationAd ad) {
        lock.lock();
        // Stored before the checks so the ad survives even if no translator waits or the floor
        // rejects it, letting a later loadAd or consumeLoadedAd handle it.
        loadedAd = ad;
        BaseAdapter translator = this.translator;
        if (translator == null) {
            lock.unlock();
            if (ServiceLocator.isDebugMode()) {
                AdLog.log(this, "(D) Ad loaded but translator is null", 5);
            }
            return;
        }

        // Prevent low price creatives from loading
        double floor = translator.price;
        if (floor > 0.011
                && ad.getCostPerMille() < floor - 0.005) {
            this.translator = null;
            lock.unlock();
            if (ServiceLocator.isDebugMode()) {
                AdLog.log(translator, "(D) Skip load ad bellow floor: " + floor, 2);
            }
            MaxAdapterError error = MaxAdapterError.NO_FILL;
            translator.onLoadFailed(error);
            return;
        }

        // A bid result is not a displayable creative. Copied content carries the bid's source,
        // unit, price and response and reports back here. Once the bid's content loads, onLoaded
        // runs again with the real ad.
        if (ad instanceof BidAd) {
            loadedAd = null;
            BidAd bid = (BidAd) ad;
            NativeAdContent content;
            if (bid instanceof BidBase) {
                content = ((BidBase) bid).content.copyToNative();
            } else {
                content = ((AdContentLoader) request).copyToNative();
            }
            content.selectAdapter(bid.getSourceId());
            content.unitId = bid.getUnitId();
            content.costPerMille = bid.getCostPerMille();
            content.bidResponse = bid.getBidResponse();
            content.setLoadCallback(this);
            contentAd = content;
            lock.unlock();
            if (ServiceLocator.isDebugMode()) {
                AdLog.log(translator, "(D) Select loaded bid and try load ad content", 3);
            }
            try {
                bid.loadContent(content, 1.0 / 1000.0, 5);
            } catch (Throwable throwable) {
                // The lock is already released, so the translator is re-read. If another path has
                // cleared it, nothing is reported; otherwise it gets INTERNAL_ERROR and the load
                // state is dropped.
                BaseAdapter current = this.translator;
                if (current == null) {
                    return;
                }
                AdLog.log(current, "Load ad content failed " + Log.getStackTraceString(throwable), 5);
                MaxAdapterError error = MaxAdapterError.INTERNAL_ERROR;
                current.onLoadFailed(error);
                this.contentAd = null;
                this.translator = null;
            }
            return;
        }

        // Giving the ad to the translator, rather than to loadedAd, lets a later loadAd move it to
        // a new requester through its handover branch.
        translator.ad = ad;
        loadedAd = null;
        lock.unlock();

        if (ServiceLocator.isDebugMode() && AdLog.isLoggable(translator, 3)) {
            AdLog.log(translator, ad.getSourceName() + ": (D) Loaded ad content", 3);
        }

        translator.loadAd(request, ad);
    }
}

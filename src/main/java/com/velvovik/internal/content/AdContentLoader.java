/*
 * Carries one ad unit's request to a mediation network adapter: it resolves the adapter and unit
 * id, dispatches bidding-signal collection or an ad load onto the UI thread or a background
 * thread, and routes the outcome back to weakly held callbacks. A request with a live signals
 * callback collects signals through startRequest; otherwise startLoad schedules a LoaderTask, and
 * performLoad hands the request to the adapter's format-specific loadAd through loadWith. Outcomes
 * arrive through handleLoaded or reportFailure, which detach the load callback (except for error
 * code 8) before notifying it. Per-format load queues on the main adapter serialize loads, and
 * finishLoadQueue advances or drains them when a load ends. The parameters map, guarded by
 * parameterLock, is shared state: it is read for unit-id lookup, copied into ad extras, and
 * consumed for the loss-URL and creative-id keys.
 */
package com.velvovik.internal.content;

import android.content.ActivityNotFoundException;
import android.util.Log;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;

import com.velvovik.internal.WeakReferenceHolder;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.internal.http.RetryingHttpCallback;
import com.velvovik.internal.main.AdapterRegistry;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.mediation.InvalidMediationAdapter;
import com.velvovik.internal.mediation.MediationConfig;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.LegacyAdapter;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.mediation.api.AdRequestApi;
import com.velvovik.mediation.api.BidHandler;
import com.velvovik.mediation.api.SignalsCallback;
import com.velvovik.mediation.core.AdExtras;
import com.velvovik.mediation.core.AdLoadCallback2;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.AdLoaderWork;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.BidLoadCallback;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.ExtraAdCallback;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.core.ParameterProvider;
import com.velvovik.mediation.core.UiLoadAd;
import com.velvovik.sdk.base.AdsThreads;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import unnamed.AdError2;
import unnamed.AdFormatName;
import unnamed.AdLog;
import unnamed.ArrayQueue;
import unnamed.HttpRequest;
import unnamed.LoaderTask;
import unnamed.Objects2;
import unnamed.QueueTask;
import unnamed.SignalsTask;
import unnamed.StubException;
import unnamed.TextMatch;
import unnamed.TextSearch;
import unnamed.TextSlice;
import unnamed.ValueRef;
import unnamed.WorkTask;

public abstract class AdContentLoader extends BaseAdRequest implements MediationRequest, AdRequestApi, ParameterProvider {

    /**
     * Network adapter for this request; resolveAdapter fills it lazily from networkConfig,
     * selectAdapter sets it directly, and copyToNative passes it on.
     */
    public AdRequestSource adapter;

    /**
     * Price shown in log lines and copied into loaded content whose own price is zero and whose
     * revenue precision is nonzero.
     */
    public double costPerMille;

    /**
     * Bid payload; null marks a waterfall load, which handleLoaded tags with revenue precision 2
     * instead of 1 and performLoad logs without a preview.
     */
    public String bidResponse;

    /** When this request was made (epoch ms). */
    public final long createdAt = System.currentTimeMillis();

    /** When the unit's bidding signals were collected (epoch ms). */
    public long signalTime;

    /** The banner size code of the unit (7 a thin banner), for bidders that serve one size. */
    public int adSize;

    /** Until when (epoch ms) this unit's request is skipped after a failure; 0 for none. */
    public long penaltyExpiresAt;

    /**
     * Format code read through AdFormatName; resolveUnitIdParam can switch it to 7 when a prefixed
     * unit key matches, which changes later key lookups and the loadAd overload chosen in
     * loadWith.
     */
    public int format;

    /**
     * Both callbacks are held weakly so a request does not keep its owner alive; a cleared
     * referent is treated the same as no callback everywhere.
     */
    public final WeakReferenceHolder loadCallbackRef;
    public final WeakReferenceHolder signalCallbackRef;

    /**
     * Empty until validateUnitId resolves it; performLoad does nothing while it is empty, and
     * handleLoaded uses emptiness to pick its log message and level.
     */
    public String unitId;

    /**
     * Starts with no callbacks and an empty unit id, so a unit id must be resolved before
     * performLoad will load anything.
     */
    public AdContentLoader(int format, String placement) {
        super(placement);
        this.format = format;
        this.loadCallbackRef = new WeakReferenceHolder(null);
        this.signalCallbackRef = new WeakReferenceHolder(null);
        this.unitId = "";
    }

    /**
     * These casts throw ClassCastException unless the concrete subclass implements the target
     * interface; loadWith relies on the same casts per format.
     */
    @Override
    public final AdRequest2 asMediationItem() {
        return (AdRequest2) this;
    }

    @Override
    public final AdLoadRequest2 asCallbackView() {
        return (AdLoadRequest2) this;
    }

    /**
     * Delivers a failure to whichever callback is live; the signals callback takes priority and
     * the method returns after notifying it, so a request in signal mode never reaches the load
     * path. Both paths call super.onError exactly once.
     */
    @Override
    public final void reportFailure(AdError2 error) {
        int code = error.code;
        Reference signalReference = this.signalCallbackRef.ref;
        Object remove = null;
        SignalsCallback signalCallback = (SignalsCallback) (signalReference != null ? signalReference.get() : null);
        // The signals callback is cleared before it is called, so any later failure falls through
        // to the load path instead of notifying the signals listener a second time.
        if (signalCallback != null) {
            super.onError(error);
            setSignalCallback(null);
            try {
                signalCallback.onSignalsFailed(error);
            } catch (Throwable th) {
                AdLog.log(this, "Signal failure " + Log.getStackTraceString(th), 6);
            }
            return;
        }
        super.onError(error);
        BidHandler bidHandler = getLoadCallback();
        // No load callback means the outcome was already delivered or the owner was collected; the
        // load queue is still advanced so waiting requests are not left stuck.
        if (bidHandler == null) {
            AdLog.log(this, "Ad load failure after request completed", 6);
            finishLoadQueue(null, null);
            return;
        }
        // Error code 8 keeps the load callback attached, so the same handler can still receive a
        // later result for this request; every other code detaches it.
        if (code != 8) {
            setLoadCallback(null);
        }
        // The loss URL is removed from the map under the lock, so only the first failure report
        // finds and sends it.
        synchronized (this.parameterLock) {
            HashMap<String, Object> hashMap = this.parameters;
            if (hashMap != null) {
                remove = hashMap.remove("cas_loss_url");
            }
        }
        if (remove != null) {
            String lossUrl = remove.toString();
            // A URL still holding the ${AUCTION_LOSS} placeholder is skipped; only a filled-in URL
            // is requested, through a RetryingHttpCallback tied to this request.
            if (lossUrl != null && !TextSearch.contains(lossUrl, "${AUCTION_LOSS}", false)) {
                AdLog.log(this, "Loss notice on load content failed", 2);
                HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
                requestBuilder.url(lossUrl);
                AdapterHelper.configureRequest(requestBuilder);
                new RetryingHttpCallback(requestBuilder, this).run();
            }
        }
        try {
            NetworkUnitConfig config = this.networkConfig;
            if (config != null) {
                MediationConfig mediationConfig = config.network;
                // Code 10 errors for any network other than id 33 and any unit not labelled Core
                // are rewritten with the network name and a support hint, keeping code 10.
                if (code == 10 && mediationConfig.id != 33 && !TextMatch.equalsText(config.placement, "Core", false)) {
                    String name = mediationConfig.name;
                    error = new AdError2(10, "Invalid configuration " + name + ": " + error.getMessage()
                            + " Please contact support with CAS ID for assistance.");
                }
            }
            // Listener exceptions are logged and swallowed so a faulty handler does not propagate
            // into the caller.
            bidHandler.onLoadFailed(this, error);
        } catch (Throwable th2) {
            AdLog.log(this, "Load failure " + Log.getStackTraceString(th2), 6);
        }
    }

    @Override
    public final AdLoadRequest asRequest() {
        return (AdLoadRequest) this;
    }

    /**
     * Picks the thread for the load after checking the callback, adapter and unit id; if the main
     * adapter's owner is still waiting for initialization the load is re-posted instead, otherwise
     * a LoaderTask runs on the UI thread or in the background per the in_ui_load setting.
     */
    public final void startLoad() {
        BidHandler handler = getLoadCallback();
        if (handler == null) {
            AdLog.log(this, "Callback lost due loading process", 6);
            finishLoadQueue(null, null);
            return;
        }
        AdRequestSource adapter = resolveAdapter();
        // resolveAdapter and validateUnitId report their own failures, so returning here needs no
        // further notice.
        if (adapter == null || !validateUnitId(adapter.getConfig$com_velvovik_sdk_android_release())) {
            return;
        }
        boolean isMainAdapter = adapter instanceof MainAdAdapter;
        // When the handler is an AdContentLoader2 still waiting for init and the adapter is the
        // main one, an ActionRunnable is posted to restart the load rather than loading now.
        if (isMainAdapter && (handler instanceof AdContentLoader2) && ((AdContentLoader2) handler).waitingForInit) {
            AdLog.log(handler, "Restart load process after Main adapter initialized", 2);
            AdsThreads.handler.post(new ActionRunnable(0, handler, adapter, this));
            return;
        }
        LoaderTask loadWorkTask = new LoaderTask(this, 4);
        AdapterWrapper wrapper = adapter.getConfig$com_velvovik_sdk_android_release();
        int i = this.format;
        int mask = AdFormatName.getFlag(i);
        int networkId = wrapper.networkId;
        // Default of the "in_ui_load" setting, per network and format
        int defaultFlags = 0;
        // Example: network 2 loading a non-banner format gets defaultFlags equal to the format's
        // flag, so it loads on the UI thread unless in_ui_load overrides it; for a banner the
        // default is 0 and the load goes to the background.
        if (networkId == 0 || networkId == 28) {
            if (i != 7) {
                defaultFlags = mask;
            }
        } else if (networkId == 2 || networkId == 26) {
            if (!AdFormatName.isBanner(i)) {
                defaultFlags = mask;
            }
        } else if (networkId == 10) {
            defaultFlags = mask;
        }
        // The setting is a bit mask over formats and every bit of this format's flag must be set:
        // if the flag were 4, a setting of 6 gives 4 and passes, a setting of 3 gives 0 and fails.
        if ((wrapper.getIntParameter(defaultFlags, "in_ui_load") & mask) == mask) {
            AdsThreads.runOnUiThread(loadWorkTask);
            return;
        }
        AdsThreads.runInBackground(loadWorkTask);
    }

    /**
     * Completes signal collection: removeHandler is called first, then the callback is detached
     * before notifying it so the signals are delivered once; a missing callback only logs a
     * warning.
     */
    public final void signalsSuccess(String signals) {
        removeHandler();
        Reference signalReference = this.signalCallbackRef.ref;
        SignalsCallback signalCallback = (SignalsCallback) (signalReference != null ? signalReference.get() : null);
        if (signalCallback != null) {
            setSignalCallback(null);
            // The newline-free copy of the signals is built only when debug logging is enabled.
            if (AdLog.isLoggable(this, 3)) {
                long elapsed = getElapsedMillis();
                String replace = signals.replace('\n', ' ');
                AdLog.log(this, "Signals [" + elapsed + " ms]: " + replace, 3);
            }
            try {
                signalCallback.onSignalsCollected(signals);
            } catch (Throwable th) {
                AdLog.log(this, "Signal success " + Log.getStackTraceString(th), 6);
            }
        } else {
            AdLog.log(this, "Collect signals success but callback is lost", 5);
        }
    }

    @Override
    public final void finalize() {
    }

    /**
     * Network 33 switches to the registry's core config and main adapter for this casId with unit
     * id Core; for other ids an adapter already bound to the same network is kept, otherwise a
     * fresh one is created.
     */
    public final void selectAdapter(int networkId) {
        if (networkId == 33) {
            this.networkConfig = AdapterRegistry.coreNetworkConfig;
            this.adapter = AdapterRegistry.findAdapter(this.casId);
            this.unitId = "Core";
            return;
        }
        AdRequestSource adRequestSource = this.adapter;
        if (adRequestSource != null) {
            AdapterWrapper wrapper = adRequestSource.getConfig$com_velvovik_sdk_android_release();
            if (wrapper != null && wrapper.networkId == networkId) {
                return;
            }
        }
        // Clearing networkConfig makes getParameter and getDefaultUnitId fall back, since both
        // read the unit config first.
        this.networkConfig = null;
        this.adapter = AdapterHelper.createNetwork(networkId).getAdapter(true);
    }

    @Override
    public final String getBidResponse() {
        return this.bidResponse;
    }

    @Override
    public final int getFormat() {
        return this.format;
    }

    /**
     * Prefers the load callback's tag; without one it builds the format label, " > ", and the
     * adapter's tag or a placeholder when no adapter is set.
     */
    @Override
    public final String getLogTag() {
        String logTag;
        LogTagProvider callback = getLoadCallback();
        if (callback == null || (logTag = callback.getLogTag()) == null) {
            StringBuilder builder = new StringBuilder(AdFormatName.label(this.format));
            builder.append(" > ");
            AdRequestSource adRequestSource = this.adapter;
            String logTag2 = adRequestSource != null ? adRequestSource.getLogTag() : null;
            if (logTag2 == null) {
                logTag2 = "(Adapter not set)";
            }
            builder.append(logTag2);
            return builder.toString();
        }
        return logTag;
    }

    /**
     * Unit-level config values take precedence over the request's own parameters; a null from the
     * config falls through to the base lookup.
     */
    @Override
    public final Object getParameter(String name) {
        Object parameter;
        NetworkUnitConfig source = this.networkConfig;
        if (source != null && (parameter = source.getParameter(name)) != null) {
            return parameter;
        }
        return super.getParameter(name);
    }

    @Override
    public final String getPlacement() {
        return getStringParameter("cas_placement");
    }

    @Override
    public final String getUnitId() {
        return this.unitId;
    }

    /** The unit id of networks that take none from settings: the unit's label. */
    public String getDefaultUnitId() {
        NetworkUnitConfig config = this.networkConfig;
        return config != null ? config.placement : "";
    }

    /**
     * Every pair may merge here; the method is not final, so subclasses can override it to refuse.
     */
    public boolean canMergeWith(AdContentLoader other) {
        return true;
    }

    /**
     * The native copy shares this loader's parameters map rather than copying it, so removals by
     * either one affect both.
     */
    public final NativeAdContent copyToNative() {
        NativeAdContent nativeAdContent = AdapterRegistry.createNativeContent(this.format, this.casId);
        // bindTo runs first, so the fields assigned after it always end up with this loader's
        // values.
        nativeAdContent.bindTo(this);
        nativeAdContent.unitId = this.unitId;
        nativeAdContent.networkConfig = this.networkConfig;
        nativeAdContent.adapter = this.adapter;
        nativeAdContent.bidResponse = this.bidResponse;
        nativeAdContent.costPerMille = this.costPerMille;
        synchronized (this.parameterLock) {
            nativeAdContent.parameters = this.parameters;
        }
        return nativeAdContent;
    }

    /**
     * Returns null both when no callback was set and when it was garbage-collected; callers treat
     * both as a lost callback.
     */
    public final BidHandler getLoadCallback() {
        Reference reference = this.loadCallbackRef.ref;
        return (BidHandler) (reference != null ? reference.get() : null);
    }

    /**
     * Queues this request on the adapter wrapper for casId; when queueOrGet returns a wrapper, a
     * missing network config is filled in, every request parameter is copied into it and it is
     * initialized. Any throwable becomes an initialize failure through reportFailure.
     */
    public final void initAdapter() {
        AdRequestSource adapter = resolveAdapter();
        if (adapter != null && validateUnitId(adapter.getConfig$com_velvovik_sdk_android_release())) {
            try {
                AdapterWrapper config = adapter.getConfig$com_velvovik_sdk_android_release();
                AdapterWrapper initWrapper = config.queueOrGet(this.casId, this);
                if (initWrapper != null) {
                    if (config.networkConfig == null) {
                        config.networkConfig = this.networkConfig;
                    }
                    // Copying under parameterLock keeps concurrent removals such as the loss-URL
                    // or creative-id key from disturbing the iteration.
                    synchronized (this.parameterLock) {
                        HashMap<String, Object> hashMap = this.parameters;
                        if (hashMap != null) {
                            for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                                String key = entry.getKey();
                                initWrapper.setParameter(entry.getValue(), key);
                            }
                        }
                    }
                    initWrapper.initialize();
                }
            } catch (Throwable exc) {
                reportFailure(new AdLoadError("Initialize adapter exception", exc));
            }
        }
    }

    /**
     * Subclasses copy the state they need from data; copyToNative calls this on the new content
     * before overwriting the shared core fields.
     */
    public abstract void bindTo(AdContentLoader data);

    /**
     * Error code 10 also triggers the configuration-message rewrite in reportFailure when a
     * network config is present.
     */
    public final void failNotImplemented() {
        reportFailure(new AdError2(10, "Format not implemented"));
    }

    /**
     * Returns the cached adapter or builds one from networkConfig and caches it; on failure it
     * reports the error itself and returns null, so callers just stop. The InvalidMediationAdapter
     * instance becomes error code 7 and is never cached.
     */
    public final AdRequestSource resolveAdapter() {
        AdRequestSource source = this.adapter;
        if (source != null) {
            return source;
        }
        NetworkUnitConfig networkUnitConfig = this.networkConfig;
        MediationConfig mediationConfig;
        AdRequestSource adapter;
        if (networkUnitConfig != null && (mediationConfig = networkUnitConfig.network) != null) {
            adapter = mediationConfig.getAdapter(true);
        } else {
            adapter = null;
        }
        if (adapter == null) {
            reportFailure(new AdLoadError("Not set required info to load ad", new Error()));
            return null;
        }
        if (adapter == InvalidMediationAdapter.INSTANCE) {
            reportFailure(new AdError2(7, null));
            return null;
        }
        this.adapter = adapter;
        return adapter;
    }

    /**
     * A live signals callback puts the request in signal mode; otherwise it goes straight to
     * startLoad.
     */
    @Override
    public final void startRequest() {
        Reference signalReference = this.signalCallbackRef.ref;
        SignalsCallback signalCallback = (SignalsCallback) (signalReference != null ? signalReference.get() : null);
        if (signalCallback != null) {
            setSignalCallback(signalCallback);
            AdRequestSource adapter = resolveAdapter();
            if (adapter == null) {
                return;
            }
            SignalsTask task = new SignalsTask(1, this, adapter, signalCallback);
            AdapterWrapper wrapper = adapter.getConfig$com_velvovik_sdk_android_release();
            // in_ui_signals defaults to 1 only for network 10, so that network collects signals on
            // the UI thread unless settings say otherwise; others are posted to
            // AdsThreads.handler.
            if (wrapper.getIntParameter(wrapper.networkId == 10 ? 1 : 0, "in_ui_signals") == 1) {
                AdsThreads.runOnUiThread(task);
                return;
            } else {
                AdsThreads.handler.post(task);
                return;
            }
        }
        startLoad();
    }

    /**
     * Dispatches to the adapter's loadAd overload chosen by the format ordinal, casting this
     * request to the interface that overload expects; ordinals 0, 5 and 6 share the AdRequest2
     * path.
     */
    public BiddingAd loadWith(AdRequestSource adapter) throws ExchangeException, JSONException {
        if ((adapter instanceof LegacyAdapter) && this.networkConfig != null && this.bidResponse == null) {
            try {
                int f = AdFormatName.ordinalOf(this.format);
                if (f == 0 || f == 6) {
                    ((AdRequest2) this).getSize();
                    throw new StubException(0);
                }
                if (f == 1 || f == 2 || f == 5) {
                    throw new StubException(0);
                }
            } catch (StubException unused) {
            } catch (Throwable th) {
                AdLog.log(this, "(Obsolete) Create agent failed " + Log.getStackTraceString(th), 3);
            }
        }
        switch (AdFormatName.ordinalOf(this.format)) {
            case 0:
            case 5:
            case 6:
                return adapter.loadAd((AdRequest2) this);
            case 1:
                return adapter.loadAd((AdLoadCallback2) this);
            case 2:
                return adapter.loadAd((BidLoadCallback) this);
            case 3:
                return adapter.loadAd((ExtraAdCallback) this);
            case 4:
                return adapter.loadAd((AdLoadRequest) this);
            // Unknown ordinals report a failure and return null, which performLoad then passes on
            // as no loader object.
            default:
                failNotImplemented();
                return null;
        }
    }

    /**
     * Routing through reportFailure keeps a single place that calls super.onError and notifies
     * callbacks.
     */
    @Override
    public final void onError(AdError2 error) {
        reportFailure(error);
    }

    /**
     * Ends this request's turn in the main adapter's per-format load queue. With a fail error the
     * whole queue is drained and each waiting request gets that error; otherwise the next request
     * whose callback is an AdContentLoader2 becomes current and is resumed through a QueueTask.
     */
    public final void finishLoadQueue(AdContentLoader2 failRequest, AdError2 fail) {
        MainAdAdapter adapter = AdapterRegistry.findAdapter(this.casId);
        if (adapter == null) {
            return;
        }
        int i = this.format;
        // Banner-like formats share the first queue
        int index = AdFormatName.isBanner(i) ? 0 : AdFormatName.ordinalOf(i);
        AdLoadQueue state = adapter.loadQueues[index];
        // A queue is created on first use for each index.
        if (state == null) {
            state = new AdLoadQueue();
            adapter.loadQueues[index] = state;
        }
        Object loadQueueLock = state.lock;
        if (fail != null) {
            AbstractCollection<AdContentLoader> current;
            ArrayList<?> arrayList;
            // Fresh collections are swapped in under the lock so the drained requests can be
            // failed outside it without holding the lock during callbacks.
            synchronized (loadQueueLock) {
                current = state.queue;
                state.queue = new ArrayQueue<>();
                arrayList = state.listeners;
                state.listeners = new ArrayList<>();
                state.currentLoading = null;
            }
            for (AdContentLoader loader : current) {
                loader.reportFailure(fail);
            }
            arrayList.clear();
            return;
        }
        synchronized (loadQueueLock) {
            if (failRequest != null) {
                state.listeners.remove(failRequest);
            }
            AdContentLoader adContentLoader = state.currentLoading;
            // A finished request that is not the current one is just taken out of the queue; the
            // active load keeps its turn.
            if (adContentLoader != null && this != adContentLoader) {
                AdLog.log(this, "Load queue completed not active request", 2);
                state.queue.remove(this);
                return;
            }
            state.currentLoading = null;
            ValueRef<AdContentLoader2> nextRef = new ValueRef<>();
            AdContentLoader adContentLoader2 = null;
            // Entries whose callback is gone or is not an AdContentLoader2 are dropped while
            // searching; with a queue of A (lost) then B (live), A is discarded and B becomes
            // current.
            while (!state.queue.isEmpty() && nextRef.value == null) {
                adContentLoader2 = (AdContentLoader) state.queue.removeFirst();
                BidHandler callback = adContentLoader2.getLoadCallback();
                nextRef.value = callback instanceof AdContentLoader2 ? (AdContentLoader2) callback : null;
            }
            AdContentLoader2 adContentLoader22 = nextRef.value;
            if (adContentLoader22 == null) {
                AdLog.log(this, "Load queue done", 2);
                // An empty queue also clears the listeners list.
                state.listeners.clear();
            } else {
                state.currentLoading = adContentLoader2;
                AdLog.log(adContentLoader22, "Load queue continue, left " + state.queue.size, 2);
                // The next load is posted to the handler rather than run inside this lock.
                AdsThreads.handler.post(new QueueTask(4, nextRef, state));
            }
        }
    }

    /**
     * Passing null detaches; handleLoaded and reportFailure do this so a result is normally
     * delivered once.
     */
    public final void setLoadCallback(BidHandler callback) {
        WeakReference weakReference = callback != null ? new WeakReference<>(callback) : null;
        this.loadCallbackRef.ref = weakReference;
    }

    public final void setSignalCallback(SignalsCallback callback) {
        WeakReference weakReference = callback != null ? new WeakReference<>(callback) : null;
        this.signalCallbackRef.ref = weakReference;
    }

    /**
     * Fills gaps in content: an empty unit id takes this request's id, and source id 33 is
     * replaced by the unit config's network id, or by the adapter's network id when there is no
     * config; with neither, 33 stays.
     */
    public final void applyDefaults(MediationAd content) {
        if (content.getUnitId().length() == 0) {
            content.setUnitId(this.unitId);
        }
        if (content.getSourceId() == 33) {
            NetworkUnitConfig config = this.networkConfig;
            if (config != null) {
                content.setSourceId(config.network.id);
            } else {
                AdRequestSource adRequestSource = this.adapter;
                if (adRequestSource != null) {
                    content.setSourceId(adRequestSource.getConfig$com_velvovik_sdk_android_release().networkId);
                }
            }
        }
    }

    /**
     * If the callback is gone the content is destroyed and the queue advanced; otherwise creative
     * id, extras and price defaults are applied, the callback is detached and onLoaded gets
     * loader, or this when loader is null.
     */
    public final void handleLoaded(MediationAd content, AdContentLoader loader) {
        removeHandler();
        applyDefaults(content);
        BidHandler handler = getLoadCallback();
        int level = 3;
        if (handler == null) {
            String message;
            // An empty unit id is logged at debug level; a set unit id means the owner lost the ad
            // instance and is logged at level 6.
            if (Objects2.areEqual(this.unitId, "")) {
                message = "The request was successful, but the loader has already been destroyed.";
            } else {
                message = "The ad content has been loaded, but the ad instance has been lost. Please make sure that destroy() is called for each created ad instance.";
                level = 6;
            }
            if (AdLog.isLoggable(this, level)) {
                AdLog.log(this, content.getSourceName() + ": " + message, level);
            }
            try {
                content.destroy();
            } catch (Throwable th) {
                AdLog.log(this, "On Destroy ad " + Log.getStackTraceString(th), 6);
            }
            finishLoadQueue(null, null);
            return;
        }
        Object remove;
        // cas_bid_crid is removed first, so it fills the creative id once, never overrides one the
        // content already reports, and is not copied into extras below.
        synchronized (this.parameterLock) {
            HashMap<String, Object> hashMap = this.parameters;
            remove = hashMap != null ? hashMap.remove("cas_bid_crid") : null;
        }
        String str = remove instanceof String ? (String) remove : null;
        if (str != null && content.getCreativeId() == null) {
            content.setCreativeId(str);
        }
        // Remaining parameters go into existing extras; content with no extras that is not a BidAd
        // gets a ContentInfo from a copy of them, labelled with the unit's placement when the
        // source network matches, else "Lost" with a config created for the actual source.
        synchronized (this.parameterLock) {
            HashMap<String, Object> hashMap2 = this.parameters;
            if (hashMap2 != null && !hashMap2.isEmpty()) {
                AdExtras extras = content.getExtras();
                if (extras != null) {
                    for (Map.Entry<String, Object> entry : hashMap2.entrySet()) {
                        extras.setParameter(entry.getValue(), entry.getKey());
                    }
                }
            }
            NetworkUnitConfig config = this.networkConfig;
            if (config != null && content.getExtras() == null && !(content instanceof BidAd)) {
                HashMap<String, Object> params = this.parameters;
                HashMap<String, Object> map = params != null && !params.isEmpty() ? new HashMap<>(params) : null;
                if (config.network.id == content.getSourceId()) {
                    content.setExtras(new ContentInfo(map, config.placement, "cas", config.network));
                } else {
                    MediationConfig sourceConfig = AdapterHelper.createNetwork(content.getSourceId());
                    content.setExtras(new ContentInfo(map, "Lost", "cas", sourceConfig));
                }
            }
        }
        // Example: content with cost 0.0 and precision 3 on a waterfall request gets this
        // request's cost and precision 2; with a bid response it gets precision 1. BidAd content
        // is never changed here.
        if (content.getCostPerMille() == 0.0d && content.getRevenuePrecision() != 0 && !(content instanceof BidAd)) {
            content.setCostPerMille(this.costPerMille);
            content.setRevenuePrecision(this.bidResponse == null ? 2 : 1);
        }
        if (AdLog.isLoggable(this, 3)) {
            long elapsed = getElapsedMillis();
            // A negative elapsed time is logged as "After timeout" instead of a millisecond count.
            String time = elapsed < 0L ? "After timeout" : elapsed + " ms";
            String prefix = content instanceof BidAd ? "Bid " : "Content loaded ";
            String price = ServiceLocator.priceFormat.format(content.getCostPerMille());
            AdLog.log(this, content.getSourceName() + ": " + prefix + "$" + price + " [" + time + "]", 3);
        }
        // Detaching before onLoaded means a failure reported during the callback finds no handler
        // and only advances the queue.
        setLoadCallback(null);
        handler.onLoaded(loader != null ? loader : this, content);
    }

    @Override
    public final double getCostPerMille() {
        return this.costPerMille;
    }

    /**
     * Resolves unitId once: networks 2, 7, 13, 26, 31 and 33 take the unit label from
     * getDefaultUnitId; others try a network-specific key, then "id". On failure it reports code
     * 10 with a message depending on whether the label starts with "Bid", and returns false.
     */
    public final boolean validateUnitId(AdapterWrapper config) {
        if (this.unitId.length() > 0) {
            return true;
        }
        String id = null;
        int platformId = config.networkId;
        String param = platformId == 2 || platformId == 7 || platformId == 13 || platformId == 26 || platformId == 31 || platformId == 33 ? null : "id";
        if (param == null) {
            this.unitId = getDefaultUnitId();
            return true;
        }
        // Network specific key of the unit id
        if (platformId != 0) {
            if (platformId != 1 && platformId != 4) {
                if (platformId == 5) {
                    id = "zoneID";
                } else if (platformId == 10) {
                    id = "PlacementID";
                }
            } else {
                id = "PlacementID";
            }
        } else {
            id = "AdUnit";
        }
        // Example: network 0 tries AdUnit and then id; network 3 has no specific key and tries
        // only id, naming id in the error.
        if ((id == null || !resolveUnitIdParam(config, id)) && !resolveUnitIdParam(config, param)) {
            String unit = id != null ? id : param;
            boolean bidding = TextMatch.startsWith(getDefaultUnitId(), "Bid", false);
            String message = bidding
                    ? AdFormatName.label(this.format).concat(" Unit for Bidding Ad not supported")
                    : "Required " + AdFormatName.label(this.format) + " Unit Id not set for key '" + unit + "'";
            reportFailure(new AdError2(10, message));
            return false;
        }
        return true;
    }

    /**
     * Looks up the unit id in order: this format's key joined with format 7's key, then for
     * banners and key "id" the same prefix without a separator, then the plain format key. A hit
     * under a prefixed name switches format to 7 and ends the search.
     */
    public final boolean resolveUnitIdParam(AdapterWrapper adapter, String key) {
        Object unit;
        if (this.format == 7) {
            unit = null;
        } else {
            String prefix = new StringBuilder(AdFormatName.key(this.format)).append('_').append(AdFormatName.key(7)).toString();
            unit = getParameter(prefix + '_' + key);
            if (unit == null && AdFormatName.isBanner(this.format) && key.equals("id")) {
                unit = getParameter(prefix.concat(key));
            }
            if (unit != null) {
                this.format = 7;
            }
        }
        if (unit == null) {
            String suffix;
            // For format 4, unless mrec units are disabled globally, uniq_mrec (default 1 for the
            // listed networks, else 0) adds a suffix, so key id is looked up as the format key
            // followed by "_idmrec".
            if (!AdapterRegistry.disableMrecUnits && this.format == 4) {
                int platformId = adapter.networkId;
                int defaultValue;
                if (platformId == 1 || platformId == 5 || platformId == 11 || platformId == 14 || platformId == 16
                        || platformId == 24 || platformId == 73 || platformId == 19 || platformId == 20
                        || platformId == 27 || platformId == 28 || platformId == 29) {
                    defaultValue = 1;
                } else {
                    defaultValue = 0;
                }
                suffix = adapter.getIntParameter(defaultValue, "uniq_mrec") == 1 ? "mrec" : "";
            } else {
                suffix = "";
            }
            unit = getParameter(AdFormatName.key(this.format) + '_' + key + suffix);
        }
        if (unit != null) {
            // The value is stored via toString, so a numeric setting still yields a text unit id.
            this.unitId = unit.toString();
            return true;
        }
        return false;
    }

    /**
     * Records startTime, calls loadWith, tells the callback which loader object was created, then
     * applies defaults, starts AdLoaderWork and posts UiLoadAd work to the UI thread as the object
     * supports. Exceptions become failures, with ActivityNotFoundException mapped to code 0.
     */
    public final void performLoad() {
        // Nothing is loaded without a unit id, and no failure is reported here.
        if (this.unitId.length() == 0) {
            return;
        }
        if (getLoadCallback() == null) {
            AdLog.log(this, "Callback lost due loading process", 6);
            finishLoadQueue(null, null);
            return;
        }
        AdRequestSource adapter = resolveAdapter();
        if (adapter == null) {
            return;
        }
        if (AdLog.isLoggable(this, 3)) {
            String price = ServiceLocator.priceFormat.format(this.costPerMille);
            String thread = AdsThreads.isUiThread() ? "UI" : "BG";
            String bid = this.bidResponse;
            // The bid preview is the first 40 characters with newlines removed and "..." appended;
            // a waterfall request shows an empty preview.
            String bidPreview = bid != null ? TextMatch.replace(TextSlice.take(40, bid), "\n", "").concat("...") : "";
            AdLog.log(this, "Load Ad [" + this.unitId + "; $" + price + "; " + thread + "; " + bidPreview + "]", 3);
        }
        this.startTime = System.currentTimeMillis();
        BiddingAd loadedAd;
        try {
            loadedAd = loadWith(adapter);
        } catch (ActivityNotFoundException exc) {
            reportFailure(new AdError2(0, "Required context (Activity) not found"));
            return;
        } catch (Throwable exc) {
            reportFailure(new AdLoadError("Adapter loader exception", exc));
            return;
        }
        // The callback is read again because loadWith may have reported a failure and detached it.
        BidHandler handler = getLoadCallback();
        if (handler != null) {
            handler.onLoaderCreated(this, loadedAd);
        }
        if (loadedAd != null) {
            if (loadedAd instanceof MediationAd) {
                applyDefaults((MediationAd) loadedAd);
            }
            if (loadedAd instanceof AdLoaderWork) {
                try {
                    ((AdLoaderWork) loadedAd).startWork(this);
                } catch (ActivityNotFoundException exc) {
                    reportFailure(new AdError2(0, "Required context (Activity) not found"));
                    return;
                } catch (Throwable exc) {
                    reportFailure(new AdLoadError("Loader Work exception", exc));
                    return;
                }
            }
            // UiLoadAd objects get a WorkTask on the UI thread only after any AdLoaderWork start
            // has succeeded.
            if (loadedAd instanceof UiLoadAd) {
                AdsThreads.runOnUiThread(new WorkTask(2, this, loadedAd));
            }
        }
    }
}

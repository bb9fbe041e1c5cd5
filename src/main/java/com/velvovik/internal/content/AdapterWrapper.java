/*
 * Tracks the initialization of one mediation network adapter, held only through a weak reference,
 * and passes its outcome to queued InitCallback listeners. queueOrGet registers a listener and
 * returns this wrapper when an init still has to be started. initialize then resolves the app id
 * and unit config and reaches startAdapterInit on the UI or the calling thread, as the in_ui_init
 * parameter decides. The outcome arrives through onInitSuccess or onError, and each of them
 * empties pendingListeners before notifying. initState is 1 after construction or failure, 10
 * while initializing and 2 after success.
 */
package com.velvovik.internal.content;

import android.content.ActivityNotFoundException;
import android.util.Log;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.WeakReferenceHolder;
import com.velvovik.internal.main.AdapterRegistry;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.PriceTable;
import com.velvovik.internal.mediation.MediationConfig;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.MediationUnitSettings;
import com.velvovik.mediation.api.InitCallback;
import com.velvovik.mediation.core.AdExtras;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.mediation.core.InitializationContext;
import com.velvovik.sdk.base.AdsThreads;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AdError2;
import unnamed.AdFormatName;
import unnamed.AdLog;
import unnamed.DeferredRunnable;
import unnamed.MultiTaskRunnable;
import unnamed.InitRunnable;
import unnamed.StringChecks;
import kotlin.Unit;

public final class AdapterWrapper
        extends BaseAdRequest
        implements InitializationContext, Iterable, LogTagProvider {
    /**
     * Listeners waiting on the current attempt, or null when there are none. Every notify path
     * sets the field to null before iterating, so a listener queued later goes into a new list.
     */
    public ArrayList pendingListeners;
    public final WeakReferenceHolder adapterRef;
    /**
     * Read on both the UI and background threads, hence volatile. startAdapterInit re-reads it
     * after initAds to see whether init already finished synchronously.
     */
    public volatile int initState;
    public int networkId;
    public String appId;
    public AdError2 error;
    public int flags;

    public AdapterWrapper() {
        super("");
        // getLogTag treats 33 as the main adapter, so a new wrapper logs as Main until networkId
        // is set.
        this.networkId = 33;
        this.appId = "";
        this.initState = 1;
        this.adapterRef = new WeakReferenceHolder(null);
    }

    @Override
    public final String getLogTag() {
        // Any other id is tagged with the network name plus "Adapter", and while initState is 10
        // the suffix marks log lines coming from initialization.
        String mac = this.networkId == 33 ? "Main" : AdapterHelper.createNetwork(this.networkId).name.concat("Adapter");
        if (this.initState == 10) {
            return mac + " > Initialization";
        }
        return mac;
    }

    /**
     * If the adapter has been collected, nothing happens beyond super.onError. Otherwise the
     * wrapper marks itself failed, stores the error so queueOrGet can answer later listeners at
     * once, and fails every queued listener. Code 0 then posts a MultiTaskRunnable after 60000 ms
     * and code 9 after 10000 ms. Code 8 and all other codes post nothing.
     */
    @Override
    public final void onError(AdError2 error) {
        int delay;
        AdError2 adError = error;
        super.onError(adError);
        AdRequestSource adapter = getAdapter();
        if (adapter != null) {
            this.initState = 1;
            this.error = adError;
            ArrayList list = this.pendingListeners;
            if (list != null) {
                this.pendingListeners = null;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((InitCallback) it.next()).onInitFailure(adError);
                }
            }
            switch (adError.code) {
                case 0:
                    delay = 60000;
                    break;
                case 8:
                    if (!(adapter instanceof MediationAdapter)) {
                        return;
                    }
                    try {
                        Unit unit = Unit.INSTANCE;
                        return;
                    } catch (Throwable e) {
                        AdLog.log(this, "Timeout error " + Log.getStackTraceString(e), 6);
                        return;
                    }
                case 9:
                    delay = 10000;
                    break;
                default:
                    return;
            }
            AdsThreads.handler.postDelayed(delay, new MultiTaskRunnable(this, 3));
        }
    }

    public final AdRequestSource getAdapter() {
        Reference ref = this.adapterRef.ref;
        return (AdRequestSource) (ref != null ? ref.get() : null);
    }

    /**
     * True only when the service locator is ready and its initStatus is below 4.
     */
    public final boolean canInitialize() {
        return ServiceLocator.isReady() && ServiceLocator.initStatus < 4;
    }

    /**
     * Fails queued listeners with "Adapter instance is lost" when the weak adapter is gone. If an
     * adapter is present, it stamps startTime, which the success log uses for elapsed time, and
     * calls initAds.
     */
    public final void startAdapterInit() {
        if (getAdapter() == null) {
            AdError2 adError = new AdError2(0, "Adapter instance is lost");
            ArrayList list = this.pendingListeners;
            if (list != null) {
                this.pendingListeners = null;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((InitCallback) it.next()).onInitFailure(adError);
                }
            }
        }
        AdRequestSource adapter = getAdapter();
        if (adapter != null) {
            this.initState = 10;
            this.startTime = System.currentTimeMillis();
            if (AdLog.isLoggable(this, 3)) {
                StringBuilder sb = new StringBuilder("Begin [").append(adapter.getAdapterVersion()).append("; ");
                StringBuilder append = sb.append(AdsThreads.isUiThread() ? "UI" : "BG").append("; ").append(this.appId);
                AdLog.log(this, append.append(']').toString(), 3);
            }
            try {
                adapter.initAds(this);
                // Arms a timeout only when state is still 10 (initAds did not finish
                // synchronously) and the adapter is neither the main adapter nor a Core network.
                // With the default init_timeout of 5, this wrapper is posted to run after 5000 ms,
                // following a call to removeHandler.
                if (this.initState == 10 && !(adapter instanceof MainAdAdapter)
                        && !StringChecks.matches(getNetworkName(), "Core", false)) {
                    int timeout = getIntParameter(5, "init_timeout") * 1000;
                    removeHandler();
                    AdsThreads.handler.postDelayed(timeout, this);
                    return;
                }
            } catch (ActivityNotFoundException e) {
                AdLog.log(this, "Delayed to wait Activity", 3);
                DeferredRunnable retryTask = new DeferredRunnable(this, 4);
                if (!ServiceLocator.tryDefer(retryTask)) {
                    AdsThreads.handler.postDelayed(1000, retryTask);
                }
            } catch (Throwable th) {
                AdError2 adError;
                // A class missing at runtime is reported as code 10, "SDK Not Found". Any other
                // throwable becomes an AdLoadError carrying it.
                if ((th instanceof NoClassDefFoundError) || (th instanceof ClassNotFoundException)) {
                    adError = new AdError2(10, "SDK Not Found");
                } else {
                    adError = new AdLoadError("Initialize exception", th);
                }
                onError(adError);
            }
        }
    }

    @Override
    public final Object getParameter(String str) {
        String paramString = str;
        Object parameter = super.getParameter(paramString);
        if (parameter == null) {
            NetworkUnitConfig networkUnitConfig = this.networkConfig;
            return networkUnitConfig != null ? networkUnitConfig.getParameter(paramString) : null;
        }
        return parameter;
    }

    /**
     * An empty appId is reported through onError with code 10 and returns null, so callers must
     * handle null.
     */
    public final String getAppId() {
        if (this.appId.length() == 0) {
            onError(new AdError2(10, "App ID not configured"));
            return null;
        }
        String str = this.appId;
        return str;
    }

    /**
     * Adds the flag for the given format bits unless all of them are already set. Without force,
     * the hybrid_flow parameter can block the change. Its default is 1 for network ids 0, 1, 3,
     * 10, 11, 14, 15, 19, 24 and 27 and 0 otherwise, and a value of 1 leaves flags unchanged. For
     * example, network 4 with no hybrid_flow setting gets the flag, while network 1 does not.
     */
    public final void setFlag(int bits, boolean force) {
        if (bits != 0) {
            int bit = this.flags;
            int bits2 = AdFormatName.getFlag(bits);
            if ((bit & bits2) != bits2) {
                if (!force) {
                    if (getIntParameter((this.networkId != 0 && this.networkId != 1 && this.networkId != 3 && this.networkId != 19 && this.networkId != 24 && this.networkId != 27 && this.networkId != 10 && this.networkId != 11 && this.networkId != 14 && this.networkId != 15) ? 0 : 1, "hybrid_flow") == 1) {
                        return;
                    }
                }
                this.flags |= bits2;
                return;
            }
            return;
        }
        // a zero format value is not valid
        throw null;
    }

    @Override
    public final Iterator iterator() {
        int priceFloor;
        int network;
        String str2 = this.casId;
        PriceTable priceTable = null;
        MainAdAdapter mainAdapter = AdapterRegistry.findAdapter(str2);
        if (mainAdapter != null) {
            priceTable = mainAdapter.adapterSet.priceTable;
        }
        NetworkUnitConfig config = this.networkConfig;
        if (config != null) {
            MediationConfig config2 = config.network;
            if (config2 != null) {
                priceFloor = config2.id;
                network = priceFloor;
                return new MediationIterator(priceTable, network);
            }
        }
        priceFloor = this.networkId;
        network = priceFloor;
        return new MediationIterator(priceTable, network);
    }

    /**
     * A null name throws NullPointerException on the getClass call. The listener is answered at
     * once when the adapter is gone, is already initialized, or a stored error exists. Otherwise
     * the listener is queued. The wrapper is returned, with casId set to the name, only when no
     * attempt is running (initState not 10), so the caller knows to start one. Every other case
     * returns null.
     */
    public final AdapterWrapper queueOrGet(String str, AdapterInitListener listener) {
        String networkName = str;
        networkName.getClass();
        AdRequestSource source2 = getAdapter();
        if (source2 == null) {
            if (listener != null) {
                listener.onError(new AdError2(0, "Weak adapter lost"));
            }
        } else if (source2.isInitialized()) {
            if (listener != null) {
                listener.onInitSuccess();
            }
        } else {
            AdError2 err2 = this.error;
            if (err2 != null) {
                if (listener != null) {
                    listener.onError(err2);
                }
            } else {
                if (listener != null) {
                    ArrayList list = this.pendingListeners;
                    if (list == null) {
                        list = new ArrayList();
                        this.pendingListeners = list;
                    }
                    list.add(listener);
                }
                if (this.initState != 10) {
                    this.casId = networkName;
                    return this;
                }
            }
        }
        return null;
    }

    public final void resolveAppId(PriceTable pt, NetworkUnitConfig st) {
        String id;
        Object obj;
        PriceTable oc = pt;
        // The config is chosen only once: the given one, or else nextMediation of a new
        // MediationIterator over the price table for this network.
        if (this.networkConfig == null) {
            this.networkConfig = st == null ? new MediationIterator(oc, this.networkId).nextMediation : st;
        }
        // Only an empty appId is resolved. Networks 0 and 5 read it from the price table, and
        // networks 1, 4, 10 and 28 read it from their own parameter. A null result falls back to
        // the appid parameter and then to an empty string, so appId is never null afterwards.
        if (this.appId.length() == 0) {
            switch (this.networkId) {
                case 0:
                    id = oc != null ? oc.primaryAppId : null;
                    break;
                case 1:
                    obj = getParameter("ApplicationID");
                    id = obj != null ? obj.toString() : null;
                    break;
                case 4:
                    obj = getParameter("GameID");
                    id = obj != null ? obj.toString() : null;
                    break;
                case 5:
                    id = oc != null ? oc.secondaryAppId : null;
                    break;
                case 10:
                    obj = getParameter("AccountID");
                    id = obj != null ? obj.toString() : null;
                    break;
                case 28:
                    obj = getParameter("publisherId");
                    id = obj != null ? obj.toString() : null;
                    break;
                default:
                    id = null;
                    break;
            }
            if (id == null) {
                obj = getParameter("appid");
                String obj2 = obj != null ? obj.toString() : null;
                if (obj2 == null) {
                    obj2 = "";
                }
                id = obj2;
            }
            this.appId = id;
        }
    }

    /**
     * Starts a new attempt: it clears the stored error, sets state 10 and, for adapters other than
     * the main adapter, resolves the app id from the price table registered under casId.
     */
    public final void initialize() {
        AdapterWrapper adapterWrapper = this;
        Object adapter = adapterWrapper.getAdapter();
        String str = "Adapter instance is lost";
        if (adapter == null) {
            AdError2 adError = new AdError2(0, str);
            ArrayList list = adapterWrapper.pendingListeners;
            if (list != null) {
                adapterWrapper.pendingListeners = null;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((InitCallback) it.next()).onInitFailure(adError);
                }
            }
        }
        Object adapter2 = adapterWrapper.getAdapter();
        if (adapter2 != null) {
            adapterWrapper.initState = 10;
            adapterWrapper.error = null;
            if (!(adapter2 instanceof MainAdAdapter)) {
                MainAdAdapter mainAdapter = AdapterRegistry.findAdapter(adapterWrapper.casId);
                resolveAppId(mainAdapter != null ? mainAdapter.adapterSet.priceTable : null, null);
            }
            // Each entry from iterator() is walked for a mediation adapter, and the first entry
            // becomes networkConfig when none is set. A throwable while handling an entry is
            // logged at level 5 and that entry is skipped.
            if (adapter2 instanceof MediationAdapter) {
                Iterator it2 = adapterWrapper.iterator();
                while (it2.hasNext()) {
                    AdExtras adExtras = (AdExtras) it2.next();
                    try {
                        if (adapterWrapper.networkConfig == null) {
                            adapterWrapper.networkConfig = (NetworkUnitConfig) adExtras;
                        }
                        MediationUnitSettings unitSettings = (MediationUnitSettings) adExtras;
                    } catch (Throwable th) {
                        AdLog.log(adapter2, "Prepare settings failed " + Log.getStackTraceString(th), 5);
                    }
                }
            }
            // in_ui_init defaults to 1 for network ids 4, 10 and 15, and to 0 otherwise. On the UI
            // thread, 1 calls startAdapterInit at once and 0 posts a DeferredRunnable to the
            // handler. Off the UI thread, 1 runs that DeferredRunnable on the UI thread and 0
            // calls startAdapterInit directly.
            if (AdsThreads.isUiThread()) {
                if (adapterWrapper.getIntParameter((adapterWrapper.networkId == 4 || adapterWrapper.networkId == 10 || adapterWrapper.networkId == 15) ? 1 : 0, "in_ui_init") == 1) {
                    adapterWrapper.startAdapterInit();
                } else {
                    AdsThreads.handler.post(new DeferredRunnable(adapterWrapper, 4));
                }
            } else if (adapterWrapper.getIntParameter((adapterWrapper.networkId == 4 || adapterWrapper.networkId == 10 || adapterWrapper.networkId == 15) ? 1 : 0, "in_ui_init") == 1) {
                AdsThreads.runOnUiThread(new DeferredRunnable(adapterWrapper, 4));
            } else {
                adapterWrapper.startAdapterInit();
            }
        }
    }

    /**
     * Sets state 2 and then checks isInitialized. If the adapter denies it, onError with
     * NOT_INITIALIZED fails the listeners instead. Listeners are notified directly, or through an
     * InitRunnable posted after after_init_ms, which defaults to 500 for network 5 and 0
     * otherwise.
     */
    public final void onInitSuccess() {
        AdapterWrapper adapterWrapper = this;
        AdRequestSource adapter = adapterWrapper.getAdapter();
        if (adapter != null) {
            if (AdLog.isLoggable(adapterWrapper, 3)) {
                AdLog.log(adapterWrapper, "Successes [" + adapterWrapper.getElapsedMillis() + " ms]", 3);
            }
            adapterWrapper.removeHandler();
            adapterWrapper.initState = 2;
            adapterWrapper.error = null;
            if (!adapter.isInitialized()) {
                adapterWrapper.onError(AdError2.NOT_INITIALIZED);
                return;
            }
            ArrayList list = adapterWrapper.pendingListeners;
            if (list != null) {
                adapterWrapper.pendingListeners = null;
                int delay = adapterWrapper.getIntParameter(adapterWrapper.networkId == 5 ? 500 : 0, "after_init_ms");
                if (delay > 0) {
                    AdsThreads.handler.postDelayed(delay, new InitRunnable(list, 6));
                    return;
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((InitCallback) it.next()).onInitSuccess();
                }
            }
        }
    }
}

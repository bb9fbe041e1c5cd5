/*
 * Drives the loading of one ad slot through mediation. loadAd checks state, records which ad
 * formats and banner sizes the app uses in shared preferences, picks a network unit with
 * selectMediation, and passes the loader to a per-format queue of the main adapter. Results come
 * back through the BidHandler callbacks: onLoaded either loads a bid's content or schedules a
 * back-fill task, and onLoadFailed destroys the current ad, sends an analytics event, and then
 * falls back, reports a non-fill and restarts, or schedules a reload. The flags isLoading,
 * isSuspended and waitingForInit and the single pendingTask are shared by all paths, and every
 * site that schedules a task cancels the previous one first.
 */
package com.velvovik.internal.content;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.PrefsKeys;
import com.velvovik.internal.bidding.BidBase;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.internal.main.AdapterRegistry;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.MainAdapterSet;
import com.velvovik.internal.main.PriceTable;
import com.velvovik.internal.mediation.InvalidMediationAdapter;
import com.velvovik.internal.mediation.MediationConfig;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.NonFillReport;
import com.velvovik.internal.services.AnalyticsEvent;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.api.BidHandler;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.sdk.base.AdsThreads;
import com.velvovik.sdk.base.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AdError2;
import unnamed.AdFormatName;
import unnamed.AdLog;
import unnamed.BannerSize;
import unnamed.ErrorLogger;
import unnamed.SdkConfig;
import unnamed.av2;
import unnamed.el5;
import unnamed.qg0;
import unnamed.wv5;
import unnamed.xq;

public abstract class AdContentLoader2 implements BidHandler {
    /**
     * Needed only until loadAd attaches it to the service locator while waiting for init; loadAd
     * then clears it, and restartLoad may set it again.
     */
    public Context context;

    public final NativeAdContent content;

    /**
     * Holds at most one scheduled back-fill or retry task, so two timers never run for the same
     * slot.
     */
    public Task pendingTask;

    /**
     * Set by onLoaderCreated and cleared after a non-bid load or after any failure whose code is
     * not 8.
     */
    public BiddingAd currentAd;

    /**
     * In failure analytics 0, 1, 2 and 3 become M, A, R and I; a value of 5 makes restartLoad
     * refuse to load.
     */
    public int loadMode;

    /**
     * Counts scheduled reloads and scales their delay; reset by error codes 1 and 7, and reloads
     * stop once it passes 50.
     */
    public int retryCount;

    public boolean autoReloadEnabled;

    /**
     * waitingForInit makes the next loadAd attach the context and rerun selection; isSuspended,
     * set after a non-bid load, blocks loadAd and scheduleReload; isLoading rejects a second
     * loadAd while one is running.
     */
    public boolean waitingForInit, isSuspended, isLoading;

    public AdContentLoader2(Context context, NativeAdContent content) {
        this.context = context;
        this.content = content;
        // Starting true makes the first loadAd attach the context and run selectMediation.
        this.waitingForInit = true;
        // Automatic reload applies only to banner formats, and not when the SDK config mode is 5.
        this.autoReloadEnabled = AdFormatName.isBanner(content.format)
                && SdkConfig.INSTANCE.mode != 5;
    }

    /**
     * onLoaded waits this long before the back-fill task, and restartLoad treats values above
     * 60000 ms as a lock period.
     */
    public int getTimeout() {
        return ServiceLocator.getLoadDelay();
    }

    @Override
    public String getLogTag() {
        return AdFormatName.label(content.format);
    }

    @Override
    public final void onLoaderCreated(AdContentLoader loader, BiddingAd bid) {
        this.currentAd = bid;
    }

    @Override
    public void onLoaded(MediationRequest request, MediationAd mediationAd) {
        // The result has arrived, so any waiting retry or back-fill task is dropped.
        Task pendingTask = this.pendingTask;
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        // Bids are not shown directly. Their content is created, tagged with the bid's source,
        // unit, price and response, and loaded with this loader as listener. Failures come back
        // through onLoadFailed.
        if (mediationAd instanceof BidAd) {
            if (AdLog.isLoggable(this, 2)) {
                AdLog.log(this,
                        mediationAd.getSourceName() + ": Loaded bid, init load ad content",
                        2);
            }
            AdContentLoader loader = (AdContentLoader) request;
            loader.bindTo(content);
            NativeAdContent nativeAdContent;
            BidAd bid = (BidAd) mediationAd;
            // A BidBase bid copies the content it carries; any other bid copies the loader's
            // content.
            if (bid instanceof BidBase) {
                nativeAdContent = ((BidBase) bid).content.copyToNative();
            } else {
                nativeAdContent = loader.copyToNative();
            }
            nativeAdContent.selectAdapter(bid.getSourceId());
            nativeAdContent.unitId = bid.getUnitId();
            nativeAdContent.costPerMille = bid.getCostPerMille();
            nativeAdContent.bidResponse = bid.getBidResponse();
            nativeAdContent.setLoadCallback(this);

            // An exception while starting the content load becomes an AdLoadError and goes through
            // the same failure handling as a network error.
            try {
                bid.loadContent(nativeAdContent, 0.0, 33);
            } catch (Throwable e) {
                onLoadFailed(nativeAdContent, new AdLoadError("Load ad content", e));
            }
            return;
        }

        // A non-bid result finishes the load: the slot is marked suspended so no new load starts
        // before the back-fill task runs, and the queue is finished without error.
        this.currentAd = null;
        this.isLoading = false;
        this.isSuspended = true;
        reportResult(null);

        int delay = getTimeout();
        if (delay > 0) {
            AdLog.log(this, "Wait of loaded callback after " + delay + " ms", 3);
        }
        // The task gets only a weak reference, so a pending delay does not keep this loader alive.
        this.pendingTask = AdsThreads.uiExecutor.schedule(delay, new BackFillLoadTask(new WeakReference<>(this), mediationAd));
    }

    @Override
    public final void onLoadFailed(MediationRequest request, AdError2 error) {
        AdLog.log(this, "Failed: " + error, 5);
        this.isLoading = false;

        // Code 8 keeps the current ad; every other code destroys it, and a failing destroy is only
        // logged.
        int errorCode = error.code;
        if (errorCode != 8) {
            try {
                // Destroy the current ad
                Object currentAd = this.currentAd;
                if (currentAd instanceof MediationAd) {
                    ((MediationAd) currentAd).destroy();
                }
            } catch (Throwable th) {
                AdLog.log(this, "On Destroy ad " + Log.getStackTraceString(th), 6);
            }
            this.currentAd = null;
        }

        Task task = this.pendingTask;
        if (task != null) {
            task.cancel();
        }
        this.pendingTask = null;

        // Looked up by CAS ID; when no adapter is found, the analytics event is skipped.
        MainAdAdapter mainAdapter = AdapterRegistry.findAdapter(request.getCasId());

        NativeAdContent content = this.content;
        if (mainAdapter != null) {
            AnalyticsEvent task2 = mainAdapter.adapterSet.events.obtain(1);
            if (task2 != null) {
                JsonBuilder json = task2.writer;
                task2.setAdType(content.format);
                json.name("error_code");
                json.value(errorCode);
                long latency = content.getElapsedMillis();
                json.name("latency");
                json.value(latency);
                String str;
                // Example: loadMode 2 writes load_mode "R"; values outside 0 to 3 write no
                // load_mode field.
                switch (this.loadMode) {
                    case 3:
                        str = "I";
                        break;
                    case 2:
                        str = "R";
                        break;
                    case 1:
                        str = "A";
                        break;
                    case 0:
                        str = "M";
                        break;
                    default:
                        str = null;
                        break;
                }
                if (str != null) {
                    json.name("load_mode");
                    json.value(str);
                }

                AdsThreads.execute(task2);
            }
        }

        // Reason code passed to the no-fill report, 0 when nothing is reported
        int nonFillResult = 0;

        // Only AdContentLoader requests carry a network unit; content passed in from loadAd gives
        // null, which disables both the fallback and the non-fill report below.
        final NetworkUnitConfig coreUnit = request instanceof AdContentLoader
                ? ((AdContentLoader) request).networkConfig
                : null;

        // Codes 2 and 6 with a unit clear the selection and hand the error to AdResultTask,
        // skipping reload and callbacks; 8 and 9 change nothing; 10 gives reason 4 or 0 from wv5
        // on the network name; other codes give 8 when a bid response exists and 16 for an
        // AdLoadError.
        switch (errorCode) {
            case 1:
            case 7:
                this.retryCount = 0;
                break;
            case 2:
            case 6:
                if (coreUnit != null) {
                    content.networkConfig = null;
                    content.adapter = null;
                    content.bidResponse = null;
                    AdsThreads.uiExecutor.post(new AdResultTask(coreUnit, mainAdapter, content.format, error, this));
                    return;
                }
                break;
            case 8:
            case 9:
                break;
            case 10: // Invalid CAS ID
                nonFillResult = wv5.w(request.getNetworkName(), "Core", false)
                        ? 4
                        : 0;
                break;
            default:
                if (request.getBidResponse() != null) {
                    nonFillResult = 8;
                } else if (error instanceof AdLoadError) {
                    nonFillResult = 16;
                }
                break;
        }

        // A non-fill with a unit is reported, the selection is cleared so the next loadAd reruns
        // selectMediation, and a mode 3 follow-up is posted; no reload is scheduled and no error
        // reaches the listener.
        if (nonFillResult != 0 && coreUnit != null) {
            AdsThreads.execute(new NonFillReport(nonFillResult,
                    ((AdContentLoader) request).casId,
                    content.format,
                    coreUnit, error));

            content.networkConfig = null;
            content.adapter = null;
            content.bidResponse = null;

            this.loadMode = 3;
            AdsThreads.uiExecutor.post(new el5(this, 3));
            return;
        }

        // The reload is scheduled before the queue and listener hear of the error.
        if (this.autoReloadEnabled) {
            scheduleReload();
        }

        reportResult(error);
        notifyError(error);
    }

    public final void scheduleReload() {
        // Stops after 50 retries or while suspended.
        if (this.retryCount > 50 || this.isSuspended) return;
        int power2int = ++this.retryCount;
        int delay = 6;
        AdRequestSource source = AdapterRegistry.findAdapter(this.content.casId);
        if (source != null) {
            AdapterWrapper config = source.getConfig$com_velvovik_sdk_android_release();
            if (config != null) {
                // reload_delay_sec from the adapter config overrides the 6 second default when
                // present.
                delay = config.getIntParameter(delay, "reload_delay_sec");
            }
        }
        delay *= 1000;
        // Example with the default: retry 1 waits 6000 ms, retry 2 waits 12000 ms, retry 3 waits
        // 18000 ms.
        if (power2int > 1) {
            delay *= power2int;
        }
        if (this.isSuspended) return;
        AdLog.log(this, "Wait of automatic load ad after " + delay + " ms", 3);
        Task task = this.pendingTask;
        if (task != null)
            task.cancel();
        // Any earlier task was cancelled just above, so this replaces it.
        this.pendingTask = AdsThreads.uiExecutor.schedule(delay, new RetryLoadTask(new WeakReference<>(this)));
    }

    public void loadAd(int adType) {
        if (this.isLoading || this.isSuspended) {
            AdLog.log(this, "Loading Ad in progress, please wait for the load response", 3);
            return;
        }

        NativeAdContent content = this.content;
        // An empty CAS ID fails with code 10 before isLoading is set, so the slot stays free for
        // another attempt.
        if (content.casId.length() == 0) {
            onLoadFailed(content, new AdError2(10, "The CAS ID cannot be empty. You can use `BuildConfig.APPLICATION_ID` to set CAS ID for your application or `CAS.TEST_ID` to test integration."));
            return;
        }

        Task pendingTask = this.pendingTask;
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        this.pendingTask = null;

        this.isLoading = true;

        // A new format invalidates the chosen unit, so the selection check below runs again.
        if (content.format != adType) {
            content.networkConfig = null;
            content.unitId = "";
            content.format = adType;
        }

        if (this.waitingForInit) {
            Context context = this.context;
            if (context != null) {
                ServiceLocator.instance.attachContext(context);
            }
        }
        // The context is dropped after use so the loader does not hold it between loads.
        this.context = null;

        ServiceLocator service = ServiceLocator.instance;
        // Fails here, after isLoading was set; onLoadFailed clears it again.
        if (ServiceLocator.bidServices.context == null) {
            onLoadFailed(
                    content,
                    new AdError2("Application context not found")
            );
            return;
        }

        MainAdAdapter mainAdapter = AdapterRegistry.getOrCreate(content.casId);
        AdLoadQueue[] states = mainAdapter.loadQueues;

        // Usage is recorded and mediation reselected only while waiting for init or after a
        // failure cleared the selection.
        if (this.waitingForInit || content.networkConfig == null) {
            // Update used formats
            if (AdFormatName.isBanner(adType) && content instanceof AdRequest2) {
                SharedPreferences prefs = ServiceLocator.getPreferences();
                AdRequest2 request = (AdRequest2) content;
                BannerSize size = request.getSize();
                int orientation = request.getOrientation();

                // Size bits are 8 for adaptive, 48 for inline with orientation 3, 32 for other
                // inline, otherwise 0; orientation 0, 1 and 2 add 1, 2 and 4. Example: adaptive
                // with orientation 1 gives 8 | 2 = 10.
                int newFormat = (size.isAdaptive() ? 8
                        : size.isInline() ?
                        (orientation == 3 ? 48 : 32) : 0)
                        | (orientation == 0 ? 1 : orientation == 1 ? 2 : orientation == 2 ? 4 : 0);
                try {
                    String suffix = PrefsKeys.suffixOf(content.casId);
                    int savedFormats = prefs.getInt("using_banner_size" + suffix, 0);
                    int savedDisplay = prefs.getInt("using_ad_formats" + suffix, 0);
                    // Only a plain size with orientation 1, where newFormat is exactly 2, marks
                    // display bit 32; every other case marks bit 1.
                    int newDisplay = newFormat == 2 ? 32 : 1;
                    // Preferences are written only when a bit is new, so repeated loads of a known
                    // format cost no write; the adsremotelasttime entry for the suffix is removed
                    // in the same edit.
                    if ((savedFormats & newFormat) != newFormat || (savedDisplay & newDisplay) != newDisplay) {
                        SharedPreferences.Editor editor = prefs.edit()
                                .putInt("using_banner_size" + suffix, savedFormats |= newFormat)
                                .putInt("using_ad_formats" + suffix, savedDisplay |= newDisplay)
                                .remove("adsremotelasttime" + suffix);
                        AdapterHelper.addActiveSuffix(editor, prefs, suffix);
                        editor.apply();
                        AdLog.log(service, "Update banner usage " + savedFormats, 2);
                    }
                } catch (Throwable th) {
                    // A preferences failure is logged and the load still goes on.
                    ErrorLogger.log("Save banner size usage ", th, service, 6);
                }
            } else {
                SharedPreferences prefs = ServiceLocator.getPreferences();
                int newFormat = AdFormatName.getFlag(adType);

                try {
                    String suffix = PrefsKeys.suffixOf(content.casId);
                    int savedFormats = prefs.getInt("using_ad_formats" + suffix, 0);
                    if ((savedFormats & newFormat) != newFormat) {
                        savedFormats |= newFormat;

                        SharedPreferences.Editor editor = prefs.edit()
                                .putInt("using_ad_formats" + suffix, savedFormats)
                                .remove("adsremotelasttime" + suffix);
                        AdapterHelper.addActiveSuffix(editor, prefs, suffix);
                        editor.apply();
                        AdLog.log(service, "Update format usage " + savedFormats, 2);
                    }
                } catch (Throwable th) {
                    ErrorLogger.log("Save used formats ", th, service, 6);
                }
            }
            selectMediation(mainAdapter);
        }
        // Loading continues even before initialization has started; only a warning is logged.
        if (mainAdapter.initTask == null) {
            AdLog.log(service, "Ad load was called before CAS SDK initialization started", 5);
        }

        // All banner formats share queue 0, and other formats use their format index.
        int groupIndex = AdFormatName.isBanner(adType) ? 0 : AdFormatName.getIndex(adType);

        AdLoadQueue groupState = states[groupIndex];
        // Queues are created lazily the first time a format loads.
        if (groupState == null) {
            groupState = new AdLoadQueue();
            states[groupIndex] = groupState;
        }
        groupState.loadAd(this, mainAdapter);
    }

    public void restartLoad(int mode, Context context) {
        // Mode 5 is refused outright, without changing loadMode.
        if (this.loadMode == 5) {
            AdLog.log(this,
                    "Loading a new ad directly from the onAdFailedToLoad() callback is not supported. Please implement controlled retry logic to prevent continuous failed ad requests, especially in cases of poor or limited network connectivity.",
                    6);
            return;
        }
        this.loadMode = mode;

        int timeout = getTimeout();
        // Example: a timeout of 180000 ms logs 2 minutes and, with auto reload, schedules a retry
        // after 120000 ms; without auto reload the listener gets error 11 instead.
        if (timeout > 60000) {
            if (!this.autoReloadEnabled) {
                AdLog.log(this, "Load ad will be available in " + ((timeout - 60000) / (1000 * 60)) + " minutes", 3);
                notifyError(new AdError2(11, null));
                return;
            }

            int delay = timeout - 60000;
            if (this.isSuspended) return;
            AdLog.log(this, "Wait of automatic load ad after " + delay + " ms", 3);
            Task task = this.pendingTask;
            if (task != null) {
                task.cancel();
            }
            this.pendingTask = AdsThreads.uiExecutor.schedule(delay, new RetryLoadTask(new WeakReference<>(this)));
            return;
        }

        // A null context keeps the one already stored.
        if (context != null) {
            this.context = context;
        }
        AdLog.log(this, "Load ad instance [Mode " + mode + "]", 3);
        // The same follow-up that the non-fill path in onLoadFailed posts.
        AdsThreads.uiExecutor.post(new el5(this, 3));
    }

    public void selectMediation(MainAdAdapter mainAdapter) {
        // Before init the slot falls back to the main unit, and waitingForInit forces a new
        // selection on the next loadAd.
        if (!mainAdapter.isInitialized()) {
            this.waitingForInit = true;
            AdLog.log(this, "Ads has not been initialized yet", 3);
            NativeAdContent content = this.content;
            content.networkConfig = AdapterRegistry.mainUnit;
            content.adapter = mainAdapter;
            content.unitId = "Main";
            return;
        }
        this.waitingForInit = false;

        boolean select;
        // Repeats only when the chosen unit's adapter is missing and that unit has been disabled,
        // so the next candidate gets a chance.
        do {
            select = false;

            MainAdapterSet coreAdapters = mainAdapter.adapterSet;
            int format = this.content.format;
            NetworkUnitConfig coreUnit = null;
            synchronized (coreAdapters.lock) {
                // Built once per format under the adapter set's lock: units at indexes with a
                // positive price that pass the wv5 check against "Core"; later calls reuse the
                // list.
                ArrayList<NetworkUnitConfig> loaders = coreAdapters.loaders[AdFormatName.getIndex(format)];
                if (loaders != null) {
                    coreUnit = (NetworkUnitConfig) qg0.K(loaders);
                } else {
                    loaders = new ArrayList<>();
                    coreAdapters.loaders[AdFormatName.getIndex(format)] = loaders;

                    PriceTable table = coreAdapters.priceTable;
                    float[] fillMap = table.prices[AdFormatName.getIndex(format)];
                    if (fillMap != null && fillMap.length != 0) {
                        int index = 0;
                        for (float price : fillMap) {
                            if (price > 0f) {
                                NetworkUnitConfig coreUnit2 = (NetworkUnitConfig) xq.B(index, coreAdapters.priceTable.units);
                                if (coreUnit2 != null
                                        && wv5.w(coreUnit2.placement, "Core", false)) {
                                    loaders.add(coreUnit2);
                                }
                            }
                            index++;
                        }
                        coreUnit = (NetworkUnitConfig) qg0.K(loaders);
                    }
                }
            }

            // Without a core unit a direct loader is tried, which this class never provides, and
            // otherwise the main adapter serves the load.
            if (coreUnit == null) {
                NetworkUnitConfig directUnit = findDirectLoader(mainAdapter.adapterSet.priceTable);
                if (directUnit != null) {
                    NativeAdContent content = this.content;
                    content.networkConfig = directUnit;
                    content.adapter = directUnit.network.getAdapter(true);
                    AdLog.log(this, "Select direct " + directUnit.network.name + " loader", 2);
                    return;
                }
                NativeAdContent content = this.content;
                content.networkConfig = AdapterRegistry.mainUnit;
                content.adapter = mainAdapter;
                content.unitId = "Main";
                return;
            }

            AdRequestSource loader = coreUnit.network.getAdapter(true);
            // An InvalidMediationAdapter means the network's adapter is not integrated, so the
            // unit is disabled and selection loops.
            if (loader != InvalidMediationAdapter.INSTANCE) {
                AdLog.log(this, "Select core " + coreUnit.network.name + " loader", 3);

                AdapterRegistry.activeCasId = content.casId;
                NativeAdContent content = this.content;
                content.networkConfig = coreUnit;
                content.adapter = loader;
                content.unitId = "";
                // Marks this format as in use on the chosen adapter's config.
                loader.getConfig$com_velvovik_sdk_android_release().setFlag(this.content.format, true);
                return;
            }
            MediationConfig network = coreUnit.network;
            AdLog.log(this, "Ads configuration requires integration of " + network.name + " adapter version " + network.adapterVersion + ". Please contact your account manager for support.", 5);
            mainAdapter.adapterSet.disableUnit(this.content.format, coreUnit);
            select = true;

        } while (select);
    }

    public NetworkUnitConfig findDirectLoader(PriceTable priceTable) {
        // Subclasses may override to supply a direct network unit from the price table.
        return null;
    }

    public final void notifyError(final AdError2 error) {
        // Error delivery is posted to run later instead of running inside the current callback.
        AdsThreads.post(new av2(2, this, error));
    }

    public void reportResult(AdError2 error) {
        // A null error reports success to the load queue.
        content.finishLoadQueue(this, error);
    }

    public abstract void onLoadFailed(AdError2 adError2);

    public abstract void onAdReady(MediationAd mediationAd);
}

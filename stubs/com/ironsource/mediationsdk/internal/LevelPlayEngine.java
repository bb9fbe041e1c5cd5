// Stand-in for ironSource/LevelPlay's ad-unit engine (internal), which no registry here serves: loads
// and shows one LevelPlay ad unit (interstitial, rewarded or banner), either as the stand-in's own
// ad (load rule in SdkState) or through a custom network's adapter classes made by reflection
// (CustomNetworkRegistry). Everything runs on the main thread.
package com.ironsource.mediationsdk.internal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner;
import com.ironsource.mediationsdk.adunit.adapter.BaseInterstitial;
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class LevelPlayEngine {
    public static final int INTERSTITIAL = 0;
    public static final int REWARDED = 1;
    public static final int BANNER = 2;
    private static final String[] FORMATS = {"INTERSTITIAL", "REWARDED", "BANNER"};
    private static final String[] CUSTOM_CLASSES = {"CustomInterstitial", "CustomRewardedVideo", "CustomBanner"};
    /**
     * Every ad info built here carries this fixed revenue and the "BID" precision, whatever the
     * network. The real SDK reports the revenue of the ad actually served.
     */
    private static final double REVENUE = 0.002;
    private static final int NO_FILL = IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW;
    private static final int GENERIC = IronSourceError.ERROR_CODE_GENERIC;

    /** The public ad class's listener, as seen by the engine (main thread). */
    public interface Sink {
        void loaded(LevelPlayAdInfo info);

        void loadFailed(LevelPlayAdError error);

        void displayed(LevelPlayAdInfo info);

        void displayFailed(LevelPlayAdError error, LevelPlayAdInfo info);

        void clicked(LevelPlayAdInfo info);

        void rewarded(LevelPlayReward reward, LevelPlayAdInfo info);

        void closed(LevelPlayAdInfo info);
    }

    /** One custom-network adapter per class, initialized once; loads wait for its init. */
    private static final class AdapterSlot {
        final List<Consumer<String>> waiting = new ArrayList<>();
        boolean ready;

        void finish(String name, String error) {
            if (ready) return;
            if (error == null) ready = true;
            else ADAPTERS.remove(name, this);
            List<Consumer<String>> done = new ArrayList<>(waiting);
            waiting.clear();
            for (Consumer<String> callback : done) callback.accept(error);
        }
    }

    private static final Map<String, AdapterSlot> ADAPTERS = new ConcurrentHashMap<>();

    private final int format;
    private final String adUnitId;
    private final FrameLayout host;
    private final ISBannerSize size;
    private final Sink sink;

    private int generation;
    private boolean loading;
    private volatile boolean ready;
    private boolean shown;
    private LevelPlayAdInfo info;
    private Object customAd;
    private AdData customData;
    private volatile boolean destroyed;

    /** host and size are for banners only (null otherwise). */
    public LevelPlayEngine(int format, String adUnitId, FrameLayout host, ISBannerSize size, Sink sink) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.host = host;
        this.size = size != null ? size : ISBannerSize.BANNER;
        this.sink = sink;
    }

    static void clearAdapters() {
        ADAPTERS.clear();
    }

    public void load() {
        SdkState.post(this::startLoad);
    }

    public void show(Activity activity) {
        SdkState.post(() -> startShow(activity));
    }

    public boolean isReady() {
        return ready;
    }

    public void destroy() {
        destroyed = true;
        SdkState.post(() -> {
            generation++;
            ready = false;
            dropContent();
        });
    }

    private LevelPlayAdInfo newInfo(String network, String instance) {
        return new LevelPlayAdInfo(UUID.randomUUID().toString(), adUnitId, FORMATS[format], network, instance,
                REVENUE, "BID");
    }

    private LevelPlayAdError error(int code, String message) {
        return new LevelPlayAdError(adUnitId, code, message);
    }

    private void dropContent() {
        Object ad = customAd;
        customAd = null;
        if (ad instanceof BaseBanner) {
            try {
                ((BaseBanner<?>) ad).destroyAd(customData);
            } catch (RuntimeException ignored) {
            }
        }
        if (format == BANNER) host.removeAllViews();
    }

    private void startLoad() {
        if (destroyed) return;
        int gen = ++generation;
        dropContent();
        loading = true;
        ready = false;
        shown = false;
        info = null;
        CustomNetworkRegistry.Entry entry = CustomNetworkRegistry.get(adUnitId);
        if (SdkState.isInitialized() && entry != null) {
            loadCustom(gen, entry);
            return;
        }
        IronSourceError failure = SdkState.loadError(adUnitId);
        loading = false;
        if (failure != null) {
            sink.loadFailed(error(failure.getErrorCode(), failure.getErrorMessage()));
            return;
        }
        LevelPlayAdInfo loaded = newInfo("ironSource", "Bidding");
        info = loaded;
        if (format == BANNER) {
            host.addView(SdkState.bannerCreative(host.getContext(), adUnitId, () -> {
                if (gen == generation && !destroyed) sink.clicked(loaded);
            }));
            SdkState.whenAttached(host, () -> {
                if (gen != generation || destroyed) return;
                sink.displayed(loaded);
                SdkState.reportImpression(loaded);
            });
        } else {
            ready = true;
        }
        sink.loaded(loaded);
    }

    private void loadCustom(int gen, CustomNetworkRegistry.Entry entry) {
        Map<String, Object> configuration = new HashMap<>();
        configuration.put("instanceName", entry.instanceName);
        Map<String, Object> adUnitData = new HashMap<>();
        adUnitData.put("adUnitId", adUnitId);
        AdData data = new AdData(null, configuration, adUnitData);
        withAdapter(entry.adapterClassPrefix, data, initError -> {
            if (gen != generation || !loading || destroyed) return;
            if (initError != null) {
                customFailed(initError);
                return;
            }
            CustomListener listener = new CustomListener(gen, entry, null);
            try {
                Object ad = Class.forName(entry.adapterClassPrefix + CUSTOM_CLASSES[format])
                        .getDeclaredConstructor().newInstance();
                customAd = ad;
                customData = data;
                Activity activity = SdkState.activity();
                if (format == BANNER) {
                    if (host.getContext() instanceof Activity) activity = (Activity) host.getContext();
                    ((BaseBanner<?>) ad).loadAd(data, activity, size, listener);
                } else if (format == REWARDED) {
                    ((BaseRewardedVideo<?>) ad).loadAd(data, activity, listener);
                } else {
                    ((BaseInterstitial<?>) ad).loadAd(data, activity, listener);
                }
            } catch (Throwable t) {
                customFailed(String.valueOf(t));
            }
        });
    }

    private static void withAdapter(String prefix, AdData data, Consumer<String> done) {
        String name = prefix + "CustomAdapter";
        AdapterSlot slot = ADAPTERS.get(name);
        if (slot != null) {
            if (slot.ready) done.accept(null);
            else slot.waiting.add(done);
            return;
        }
        BaseAdapter adapter;
        try {
            adapter = (BaseAdapter) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Throwable t) {
            done.accept("Custom adapter unavailable: " + t);
            return;
        }
        AdapterSlot created = new AdapterSlot();
        created.waiting.add(done);
        ADAPTERS.put(name, created);
        try {
            adapter.init(data, SdkState.context(), new NetworkInitializationListener() {
                @Override
                public void onInitSuccess() {
                    SdkState.post(() -> created.finish(name, null));
                }

                @Override
                public void onInitFailed(int errorCode, String errorMessage) {
                    SdkState.post(() -> created.finish(name, "Init failed: " + errorMessage));
                }
            });
        } catch (Throwable t) {
            SdkState.post(() -> created.finish(name, "Init failed: " + t));
        }
    }

    private void customLoaded(int gen, CustomNetworkRegistry.Entry entry, View view, FrameLayout.LayoutParams params) {
        if (gen != generation || !loading || destroyed) return;
        loading = false;
        LevelPlayAdInfo loaded = newInfo(entry.adNetworkName, entry.instanceName);
        info = loaded;
        if (format == BANNER) {
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                host.removeAllViews();
                host.addView(view, params != null ? params : new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
            SdkState.whenAttached(host, () -> {
                if (gen == generation && !destroyed) sink.displayed(loaded);
            });
        } else {
            ready = true;
        }
        sink.loaded(loaded);
    }

    private void customFailed(String message) {
        if (!loading) return;
        loading = false;
        customAd = null;
        String detail = message != null && !message.isEmpty() ? ": " + message : "";
        sink.loadFailed(error(NO_FILL, "No ads to show" + detail));
    }

    private void startShow(Activity activity) {
        LevelPlayAdInfo shownInfo = info != null ? info
                : new LevelPlayAdInfo("", adUnitId, FORMATS[format], null, null, 0, null);
        if (!ready) {
            sink.displayFailed(error(NO_FILL, shown ? "Ad already shown" : "No ads to show"), shownInfo);
            return;
        }
        if (activity == null) activity = SdkState.activity();
        Object ad = customAd;
        if (ad != null) {
            boolean available;
            try {
                available = ad instanceof BaseRewardedVideo
                        ? ((BaseRewardedVideo<?>) ad).isAdAvailable(customData)
                        : ((BaseInterstitial<?>) ad).isAdAvailable(customData);
            } catch (RuntimeException e) {
                available = false;
            }
            ready = false;
            if (!available) {
                sink.displayFailed(error(NO_FILL, "No ads to show"), shownInfo);
                return;
            }
            shown = true;
            CustomListener listener = new CustomListener(generation, null, shownInfo);
            try {
                if (ad instanceof BaseRewardedVideo) ((BaseRewardedVideo<?>) ad).showAd(customData, activity, listener);
                else ((BaseInterstitial<?>) ad).showAd(customData, activity, listener);
            } catch (Throwable t) {
                sink.displayFailed(error(GENERIC, "Internal error: " + t.getMessage()), shownInfo);
            }
            return;
        }
        if (activity == null) {
            sink.displayFailed(error(GENERIC, "Internal error: no activity"), shownInfo);
            return;
        }
        FullScreenAds.Showing showing = FullScreenAds.show(activity, adUnitId, format == REWARDED,
                new FullScreenAds.Events() {
                    @Override
                    public void onShown() {
                        ready = false;
                        shown = true;
                        sink.displayed(shownInfo);
                        SdkState.reportImpression(shownInfo);
                    }

                    @Override
                    public void onClicked() {
                        sink.clicked(shownInfo);
                    }

                    @Override
                    public void onRewarded() {
                        // The reward is fixed at "reward" with an amount of 1 for every rewarded
                        // ad, both here and in the custom listener. The real SDK takes the
                        // reward's name and amount from the ad unit's configuration.
                        sink.rewarded(new LevelPlayReward("reward", 1), shownInfo);
                    }

                    @Override
                    public void onClosed() {
                        sink.closed(shownInfo);
                    }
                });
        if (showing == null) sink.displayFailed(error(GENERIC, "Internal error"), shownInfo);
    }

    /**
     * What a custom-network ad reports. A load listener (shownInfo null) takes load results, and for
     * banners clicks too; a show listener (shownInfo set) takes show events.
     */
    private final class CustomListener implements InterstitialAdListener, RewardedVideoAdListener, BannerAdListener {
        private final int gen;
        private final CustomNetworkRegistry.Entry entry;
        private final LevelPlayAdInfo shownInfo;
        private boolean displayed;

        CustomListener(int gen, CustomNetworkRegistry.Entry entry, LevelPlayAdInfo shownInfo) {
            this.gen = gen;
            this.entry = entry;
            this.shownInfo = shownInfo;
        }

        private void onLoad(Runnable task) {
            if (shownInfo == null) SdkState.post(task);
        }

        private void onShow(Consumer<LevelPlayAdInfo> task) {
            if (shownInfo != null) {
                SdkState.post(() -> task.accept(shownInfo));
            } else if (format == BANNER) {
                SdkState.post(() -> {
                    if (gen == generation && !destroyed && info != null) task.accept(info);
                });
            }
        }

        @Override
        public void onAdLoadSuccess() {
            onLoad(() -> customLoaded(gen, entry, null, null));
        }

        @Override
        public void onAdLoadSuccess(View adView, FrameLayout.LayoutParams layoutParams) {
            onLoad(() -> customLoaded(gen, entry, adView, layoutParams));
        }

        @Override
        public void onAdLoadFailed(AdapterErrorType errorType, int errorCode, String errorMessage) {
            onLoad(() -> {
                if (gen == generation && !destroyed) customFailed(errorMessage);
            });
        }

        @Override
        public void onAdOpened() {
            if (format != BANNER) onShow(this::display);
        }

        @Override
        public void onAdShowSuccess() {
            if (format != BANNER) onShow(this::display);
        }

        private void display(LevelPlayAdInfo adInfo) {
            if (displayed) return;
            displayed = true;
            sink.displayed(adInfo);
        }

        @Override
        public void onAdShowFailed(int errorCode, String errorMessage) {
            onShow(adInfo -> sink.displayFailed(error(errorCode, errorMessage), adInfo));
        }

        @Override
        public void onAdClicked() {
            onShow(sink::clicked);
        }

        @Override
        public void onAdRewarded() {
            onShow(adInfo -> sink.rewarded(new LevelPlayReward("reward", 1), adInfo));
        }

        @Override
        public void onAdClosed() {
            if (format != BANNER) onShow(sink::closed);
        }

        @Override
        public void onAdVisible() {
        }

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onAdEnded() {
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdScreenPresented() {
        }

        @Override
        public void onAdScreenDismissed() {
        }
    }
}

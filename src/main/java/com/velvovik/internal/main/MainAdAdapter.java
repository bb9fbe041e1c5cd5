package com.velvovik.internal.main;

import com.velvovik.internal.bidding.BidBase;
import com.velvovik.internal.bidding.BiddingFlow;
import com.velvovik.internal.bidding.source.AdxBidSource;
import com.velvovik.internal.bidding.source.CasBiddingSource;
import com.velvovik.internal.bidding.source.CasaiBidder;
import com.velvovik.internal.bidding.source.ChartboostBidder;
import com.velvovik.internal.bidding.source.DisplayIoBidder;
import com.velvovik.internal.bidding.source.OpenRtbBidSource;
import com.velvovik.internal.bidding.source.PubMaticBidding;
import com.velvovik.internal.bidding.source.SignalBidding;
import com.velvovik.internal.bidding.source.VungleBidding;
import com.velvovik.internal.bidding.source.YsoBiddingSource;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.AdLoadQueue;
import com.velvovik.internal.mediation.MediationAgent;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.mediation.Waterfall;
import com.velvovik.internal.mediation.MediationLoader;
import com.velvovik.internal.mediation.MediationManagerImpl;
import com.velvovik.mediation.core.AdLoadCallback2;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.BidLoadCallback;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.ExtraAdCallback;
import com.velvovik.mediation.core.InitRequest;
import com.velvovik.mediation.core.MediationRequest;

import java.util.ArrayList;

import unnamed.AdFormatName;

/**
 * The state of one CAS id: its manager, what its remote config set up once it has loaded, and the
 * SDK's own adapter for it. Loads through this adapter run the mediation loader of their ad type
 * (the waterfall of the config's units), and each ad type loads one request at a time.
 */
public final class MainAdAdapter extends com.velvovik.mediation.core.AdRequestSource {
    public final String casId;
    public MediationManagerImpl manager;
    /** Empty until the remote config is applied. */
    public volatile MainAdapterSet adapterSet = new MainAdapterSet(new org.json.JSONObject());
    private volatile boolean initialized;
    /** Per ad type index: the queue of its requests, and its mediation loader once configured. */
    public final AdLoadQueue[] loadQueues = new AdLoadQueue[7];
    public final MediationLoader[] loaders = new MediationLoader[5];
    /** The initialization that is loading the remote config, once it has started. */
    public Runnable initTask;

    public MainAdAdapter(String casId) {
        this.casId = casId;
    }

    /** The format of each ad type index (Banner, Interstitial, Rewarded, AppOpen, Native). */
    private static final int[] FORMATS = {2, 5, 6, 1, 7};

    /**
     * Sets up what the remote config [set] describes: for each ad type with prices, the bidders of
     * its bidding units (label "Bid...") and a waterfall of its other units priced above 0,
     * highest price first, each with a request for that unit.
     */
    public void applyConfig(MainAdapterSet set) {
        PriceTable table = set.priceTable;
        for (int type = 0; type < loaders.length; type++) {
            float[] prices = table.prices[type];
            if (prices == null) continue;
            int format = FORMATS[type];
            ArrayList<MediationAgent> agents = new ArrayList<>();
            ArrayList<BidBase> bidders = new ArrayList<>();
            for (int i = 0; i < prices.length && i < table.units.length; i++) {
                if (prices[i] <= 0f) continue;
                NetworkUnitConfig unit = table.units[i];
                AdContentLoader content = AdapterRegistry.createNativeContent(format, casId);
                content.networkConfig = unit;
                content.costPerMille = prices[i];
                if (unit.placement.startsWith("Bid")) bidders.add(createBidder(unit, content));
                else agents.add(new MediationAgent(unit, content));
            }
            agents.sort((a, b) -> Double.compare(b.content.costPerMille, a.content.costPerMille));
            loaders[type] = new MediationLoader(format, new BiddingFlow(bidders.toArray(new BidBase[0]), 0),
                    new Waterfall(agents.toArray(new MediationAgent[0]), false), 0, false);
        }
        adapterSet = set;
        initialized = true;
    }

    /**
     * The bid source of a bidding unit (label "Bid..."), by its network: the networks with a bid
     * source of their own, else a plain OpenRTB one. Its bid server is the unit's "endpoint". Without
     * one, a network whose adapter bids from the device (an RtbAdRequest) bids with its own load.
     */
    private static BidBase createBidder(NetworkUnitConfig unit, AdContentLoader content) {
        String endpoint = unit.getStringParameter("endpoint");
        if (endpoint == null) endpoint = "";
        if (endpoint.isEmpty() && unit.network.getAdapter(true) instanceof com.velvovik.mediation.core.RtbAdRequest) {
            com.velvovik.internal.bidding.BannerBiddingAd request =
                    new com.velvovik.internal.bidding.BannerBiddingAd(content.format, content.casId);
            request.networkConfig = unit;
            request.costPerMille = content.costPerMille;
            return new com.velvovik.internal.bidding.BiddingAd(unit, request);
        }
        // The sources below read the network's settings (endpoint, account) now: the bidding unit gives them.
        if (unit.network.getConfig() != null) unit.network.getConfig().resolveAppId(null, unit);
        switch (unit.network.name) {
            case "Chartboost":
                return new ChartboostBidder(unit, content, unit.network.getConfig());
            case "DisplayIo":
                return new DisplayIoBidder(unit, content, unit.network.getConfig());
            case "PubMatic":
                return new PubMaticBidding(unit, content, unit.network.getConfig());
            case "Vungle":
                return new VungleBidding(unit, content, unit.network.getConfig());
            case "YsoNetwork":
                return new YsoBiddingSource(unit, content, endpoint, 6);
            case "CAS":
                return new CasBiddingSource(unit, content, endpoint, 6);
            case "Casai":
                return new CasaiBidder(unit, content, endpoint, AdFormatName.getFlag(content.format));
            case "Adx":
                return new AdxBidSource(unit, content, endpoint);
            case "Signal":
                return new SignalBidding(unit, content, endpoint, 6);
            default:
                return new OpenRtbBidSource(unit, content, endpoint, 6);
        }
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public String getSDKVersion() {
        return "1.0.0";
    }

    @Override
    public String getAdapterVersion() {
        return getSDKVersion();
    }

    @Override
    public Class<?> getActivityClass() throws ClassNotFoundException {
        throw new ClassNotFoundException();
    }

    /**
     * The remote config's load reports the end of this initialization (see InitTask): the first one
     * is initTask's; after it, a config that did not load is loaded again.
     */
    @Override
    public void initAds(InitRequest request) {
        if (initTask != null && !initialized) {
            InitTask.reload(manager, com.velvovik.internal.services.ServiceLocator.contextService.getApplication());
        }
    }

    @Override
    public BiddingAd loadAd(AdRequest2 request) {
        return mediate(request);
    }

    @Override
    public BiddingAd loadAd(AdLoadCallback2 request) {
        return mediate(request);
    }

    @Override
    public BiddingAd loadAd(BidLoadCallback request) {
        return mediate(request);
    }

    @Override
    public BiddingAd loadAd(ExtraAdCallback request) {
        return mediate(request);
    }

    @Override
    public BiddingAd loadAd(AdLoadRequest request) {
        return mediate(request);
    }

    private BiddingAd mediate(MediationRequest request) {
        MediationLoader loader = loaders[AdFormatName.getIndex(request.getFormat())];
        if (loader == null) {
            ((com.velvovik.internal.content.AdContentLoader) request).reportFailure(
                    new unnamed.AdError2(10, "No units of this format in the configuration"));
        } else {
            loader.onLoadRequest(request);
        }
        return null;
    }
}

/*
 * Runs one server-to-server bid for a network unit and carries a won bid through to ad loading.
 * requestBid clears the previous attempt, then either reuses cached signals or asks the content
 * loader to collect them. onSignalsCollected hands off to an async BannerLoadTask, and the reply
 * is parsed by handleBidResponse into bidResult, a price and markup, or turned into a failure
 * through reportFailure or failBid. After the auction, loadContent fires the win notice and gives
 * the markup and billing callback to a native ad, while sendLossNotice fires the loss notice. Both
 * end in reset, which clears per-auction state that is shared with the content loader.
 */
package com.velvovik.internal.bidding;

import android.util.Log;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.BiddingHelper;
import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.source.LocalBidSource;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.AdLoadError;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.internal.http.RetryingHttpCallback;
import com.velvovik.internal.main.AdapterRegistry;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.internal.services.AnalyticsEvent;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.api.SignalsCallback;
import com.velvovik.mediation.bidding.BidResult;
import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.sdk.base.AdsThreads;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.text.NumberFormat;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import unnamed.AdError2;
import unnamed.AdLog;
import unnamed.BannerLoadTask;
import unnamed.ConnectionFailedException;
import unnamed.HttpRequest;
import unnamed.HttpResponse;

public abstract class BidRequestBase extends BidBase implements SignalsCallback, BidRequestHandler {

    /**
     * Parsed bid from the last successful response. It is null before a response and after reset,
     * which turns sendLossNotice into a no-op and makes loadContent skip the notices and markup.
     */
    public BidResult bidResult;

    /**
     * Auction id from requestBid, passed to the bid parser and attached to the loaded ad. It is
     * kept as an empty string, never null, between auctions.
     */
    public String auctionId;
    /**
     * Last collected signals. requestBid reuses them when the "cache_signals" setting is 1.
     */
    public String signalData;

    /**
     * An empty endpoint makes every requestBid fail at once with error code 10.
     */
    public final String endpoint;

    public abstract String buildRequestJson() throws JSONException;

    public BidRequestBase(NetworkUnitConfig config, AdContentLoader loader, String endpoint) {
        super(config, loader);
        this.endpoint = endpoint;
        auctionId = "";
        signalData = "";
    }

    @Override
    public final void onLoaded(MediationRequest request, MediationAd adSource) {
        if (isBidTrackingEnabled()) {
            AnalyticsEvent event = AdapterRegistry.createTask(18, content.casId);
            if (event != null) {
                event.putContent(content);
                long latency = content.getElapsedMillis();
                JsonBuilder json = event.writer;
                json.key("latency");
                json.value(latency);
                AdsThreads.runInBackground(event);
            }
        }
        super.onLoaded(request, adSource);
        this.adSource = null;
    }

    @Override
    public final void requestBid(AdContentLoader source, String auctionId, double bidFloor) {
        // Discards any pending request and earlier bid before the new auction starts.
        bidResult = null;
        state = 10;
        AdContentLoader content = this.content;
        // Fails before costPerMille and auctionId are written, so they keep their previous values.
        if (endpoint.length() == 0) {
            onLoadFailed(content, new AdError2(10, "Endpoint not set"));
            return;
        }
        // The floor stands in as the content price until handleBidResponse overwrites it with the
        // bid price.
        content.costPerMille = bidFloor;
        this.auctionId = auctionId;
        content.bindTo(source);
        if (isBidTrackingEnabled()) {
            AnalyticsEvent event = AdapterRegistry.createTask(17, content.casId);
            if (event != null) {
                event.putContent(content);
                event.run();
            }
        }
        // Cached signals skip collection entirely and go straight to onSignalsCollected.
        if (signalData.length() > 0 && manager.getIntParameter(0, "cache_signals") == 1) {
            AdLog.log(this, "Apply signal data from cache", 2);
            onSignalsCollected(signalData);
            return;
        }
        // Clears the cache first, so a failed collection cannot leave old signals to be reused.
        signalData = "";
        content.setSignalCallback(this);
        // The adapter collects once it is initialized: initAdapter starts the request at once for
        // an initialized adapter, else after its initialization.
        content.initAdapter();
    }

    /**
     * Enabled when the adapter config's "bid_track" value is above 0; always false without an
     * adapter.
     */
    public final boolean isBidTrackingEnabled() {
        AdRequestSource adapter = content.adapter;
        return adapter != null && adapter.getConfig$com_velvovik_sdk_android_release().getIntParameter(0, "bid_track") > 0;
    }

    /**
     * Maps empty markup to null, so handleBidResponse treats it as missing markup (reason 7).
     */
    public String getNonEmptyMarkup(BidResult result) {
        String markup = result.adMarkup;
        return markup.length() == 0 ? null : markup;
    }

    /**
     * Subclasses can derive the markup from the raw response body; this default ignores the body.
     */
    public String getBidMarkup(BidResult result, String rawResponse) {
        return getNonEmptyMarkup(result);
    }

    @Override
    public void sendLossNotice(double price, int reason, int winnerCode) {
        BidResult result = bidResult;
        if (result == null) return;
        if (isLoaded()) {
            AdLog.log(this, "Operation Notice Loss not applied", 3);
            return;
        }

        if (AdLog.isLoggable(this, 3)) {
            StringBuilder builder = new StringBuilder("Loss notice reason ").append(reason).append(", won ");
            builder.append(AdapterHelper.createNetwork(winnerCode).name).append(':');
            String formattedPrice = ServiceLocator.priceFormat.format(price);
            AdLog.log(this, builder.append("$".concat(formattedPrice)).toString(), 3);
        }
        String lurl = result.getNoticeUrl("lurl", price, price, String.valueOf(reason));
        if (lurl != null) new RetryingHttpCallback(createRequestBuilder(lurl), (BidRequestHandler) this).run();
        if (isBidTrackingEnabled()) {
            AnalyticsEvent event = AdapterRegistry.createTask(20, content.casId);
            if (event != null) {
                event.putContent(content);
                AdsThreads.runInBackground(event);
            }
        }

        clearAd();
    }

    /**
     * A 204 status means no fill. Other statuses that are not 200 fail with code 10 for 4xx (for
     * example 404) and code 0 otherwise (for example 503), with the body in the message. An empty
     * body also counts as no fill.
     */
    public void handleBidResponse(HttpResponse response) {
        try {
            String json = AdapterHelper.readResponseBody(response);
            int errorCode = response.code;
            AdContentLoader content = this.content;
            if (errorCode == 204) {
                content.reportFailure(AdError2.NO_FILL);
                return;
            }
            if (errorCode != 200) {
                int reason = errorCode >= 400 && errorCode < 500 ? 10 : 0;
                content.reportFailure(new AdError2(reason, "Invalid Bid request " + errorCode + ' ' + json));
                return;
            }

            if (json == null || json.length() == 0) {
                AdLog.log(this, "Bid Response with empty json body", 2);
                content.reportFailure(AdError2.NO_FILL);
                return;
            }
            BiddingHelper.logDebug(this, "Response", json);
            // A body whose top level is not a JSON object fails this cast, and the catch below
            // reports it through handleFetchError.
            JSONObject jsonObject = (JSONObject) new JSONTokener(json).nextValue();
            BidResult result = BiddingHelper.parseBid(auctionId, jsonObject);
            // No parsed bid counts as a no-bid. The "nbr" field is read with optInt, so a missing
            // field gives 0 and falls to "No bid".
            if (result == null) {
                String reason;
                switch (jsonObject.optInt("nbr")) {
                    case 1:
                        reason = "Technical Error";
                        break;
                    case 2:
                        reason = "Invalid Request";
                        break;
                    case 3:
                        reason = "Known Web Spider";
                        break;
                    case 4:
                        reason = "Suspected Non-Human Traffic";
                        break;
                    case 5:
                        reason = "Cloud, Data center, or Proxy IP";
                        break;
                    case 6:
                        reason = "Unsupported Device";
                        break;
                    case 7:
                        reason = "Blocked Publisher or Site";
                        break;
                    case 8:
                        reason = "Unmatched User";
                        break;
                    case 9:
                        reason = "Daily Reader Cap Met";
                        break;
                    case 10:
                        reason = "Daily Domain Cap Met";
                        break;
                    default:
                        reason = "No bid";
                        break;
                }
                content.reportFailure(new AdError2(0, reason));
                return;
            }

            String currency = result.currency;
            // The result and price are stored before validation, so failBid's loss notice below
            // still sees this bid.
            bidResult = result;
            content.costPerMille = result.price;

            // A price under 0.001 counts as missing. Test mode substitutes 1.0 so the flow can
            // continue.
            if (content.costPerMille < 0.001) {
                if (ServiceLocator.isTestMode()) {
                    content.costPerMille = 1.0;
                } else {
                    failBid(9);
                    return;
                }
            }

            String adMarkup = getBidMarkup(result, json);
            content.bidResponse = adMarkup;
            if (adMarkup == null || adMarkup.length() == 0) {
                failBid(7); // MISSING_AD_MARKUP
                return;
            }
            // An empty currency is accepted; any value other than "USD" is rejected.
            if (currency.length() > 0 && !currency.equals("USD")) {
                failBid(10); // MISSING_MIN_AUCTION_DATA
                return;
            }

            // The bid stays usable for five minutes; isAvailable and isExpired compare against
            // this time.
            expireTime = System.currentTimeMillis() + 300_000L /*5 min*/;

            // Reached only after price, markup and currency all passed.
            content.handleLoaded(this, null);
        } catch (Throwable e) {
            handleFetchError(e);
        }
    }

    /**
     * Connection, timeout and interruption errors map to the shared network error. SSL and
     * no-route errors carry only their class name, other IOExceptions their full text, and
     * anything else (for example a JSON parse failure) becomes a load error wrapping the
     * throwable.
     */
    public final void handleFetchError(Throwable e) {
        if (ServiceLocator.isDebugMode() && e instanceof IOException)
            AdLog.log(this, "(D) Network error " + Log.getStackTraceString(e), 3);
        AdError2 error;
        if (e instanceof UnknownHostException
                || e instanceof ConnectException
                || e instanceof ConnectionFailedException
                || e instanceof InterruptedIOException
                || e instanceof TimeoutException) {
            error = AdError2.NO_CONNECTION;
        } else if (e instanceof SSLException
                || e instanceof NoRouteToHostException) {
            error = new AdError2(0, e.getClass().getSimpleName());
        } else if (e instanceof IOException) {
            error = new AdError2(0, e.toString());
        } else {
            error = new AdLoadError("Fetch bid failed", e);
        }
        content.reportFailure(error);
    }

    /**
     * A config "bid_floor" of 0 or more is read as cents, so 150 gives 1.5. Otherwise the content
     * price is rounded down to whole cents, so 1.2345 gives 1.23.
     */
    public final double getBidFloor() {
        AdRequestSource source = content.adapter;
        if (source != null) {
            int bidFloor = source.getConfig$com_velvovik_sdk_android_release().getIntParameter(-1,
                    "bid_floor");
            if (bidFloor >= 0) {
                return ((double) bidFloor) / 100.0; // Convert from cents to dollars.
            }
        }

        double cost = content.costPerMille;
        if (cost > 0.01) {
            // Convert cpm rate to cent of dollar.
            cost = Math.floor(cost * 100);
            return cost / 100.0;
        }
        // Set bid floor to zero if test mode is enabled
        return !ServiceLocator.isTestMode() ? 0.01 : 0.0;
    }

    /**
     * Builds requests for the win, loss and billing notices with a fixed User-Agent. The device
     * user agent and country code are added only when known.
     */
    public HttpRequest.Builder createRequestBuilder(String url) {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url(url);
        builder.header("User-Agent", "CAS/4.5 (+https://adsdk.example/mediation)");
        String userAgent = ServiceLocator.bidServices.userAgent;
        if (userAgent != null) {
            builder.addHeader("X-Device-User-Agent", userAgent);
        }
        String countryCode = ServiceLocator.bidServices.countryCode;
        if (countryCode != null) {
            builder.addHeader("X-Country-Code", countryCode);
        }
        return builder;
    }

    @Override
    public void onSignalsCollected(String signal) {
        signalData = signal;
        content.setLoadCallback(this);
        content.signalTime = System.currentTimeMillis();
        AdsThreads.runInBackground(new BannerLoadTask(this, 6));
    }

    /**
     * Every bidder except a LocalBidSource counts as remote.
     */
    /** Posts the bid request (buildRequestJson) to [endpoint]; the answer goes to handleBidResponse. */
    public void sendRequest(String endpoint) {
        try {
            String body = buildRequestJson();
            BiddingHelper.logDebug(this, "Request", body);
            HttpRequest.Builder request = createRequestBuilder(endpoint).post(body);
            AdapterHelper.sendRequestWithCallback(request, new unnamed.HttpCallback() {
                @Override
                public void onFailure(unnamed.HttpCall call, IOException error) {
                    handleFetchError(error);
                }

                @Override
                public void onResponse(unnamed.HttpCall call, HttpResponse response) {
                    handleBidResponse(response);
                }
            }, this);
        } catch (Throwable e) {
            handleFetchError(e);
        }
    }

    public boolean isRemoteBidder() {
        return !(this instanceof LocalBidSource);
    }

    @Override
    public final void onSignalsFailed(AdError2 error) {
        // Only failures with code 0 can fall back to empty signals. The "empty_signals" setting
        // defaults to 1 for source ids 15, 19, 24 and 25, and to 0 for the rest, unless settings
        // override it.
        if (error.code == 0) {
            NetworkUnitConfig settings = manager;
            int sourceId = settings.network.id;
            if (settings.getIntParameter(sourceId != 15 && sourceId != 19 && sourceId != 24 && sourceId != 25 ? 0 : 1, "empty_signals") == 1) {
                AdLog.log(this, "Apply empty signal data", 2);
                onSignalsCollected("");
                return;
            }
        }
        onLoadFailed(content, error);
    }

    @Override
    public void loadContent(NativeAdContent ad, double cpm, int winnerCode) {
        // Keeps the highest cpm reported, and updates the winner code only together with it.
        if (clearingPrice < cpm) {
            clearingPrice = cpm;
            this.winnerCode = winnerCode;
        }
        state = 10;
        AdContentLoader content = this.content;
        // With no clearing price reported, 80% of the bid price is used, so a 2.00 bid clears at
        // 1.60.
        if (clearingPrice < 1.0E-4)
            clearingPrice = content.costPerMille * 0.8;
        if (AdLog.isLoggable(this, 3)) {
            NumberFormat priceFormat = ServiceLocator.priceFormat;
            String bidPrice = "$".concat(priceFormat.format(content.costPerMille));
            String clearing = "$".concat(priceFormat.format(clearingPrice));
            AdLog.log(this, "Won notice " + bidPrice + ", clearing price " + clearing + " from "
                    + AdapterHelper.createNetwork(this.winnerCode).name, 3);
        }
        BidResult result = bidResult;
        if (result != null) {
            // The win URL fires at once. The billing URL is only wrapped as an ad extra under
            // "cas_bid_bill", so it can be fired later.
            String nurl = result.getNoticeUrl("nurl", result.price, clearingPrice, "");
            if (nurl != null) new RetryingHttpCallback(createRequestBuilder(nurl), (BidRequestHandler) this).run();
            String burl = result.getNoticeUrl("burl", result.price, clearingPrice, "");
            if (burl != null) {
                AdLog.log(this, "Create billing url: ".concat(burl), 2);
                ad.setParameter(new RetryingHttpCallback(createRequestBuilder(burl), this), "cas_bid_bill");
            }
            ad.setParameter(getCreativeId(), "cas_bid_crid");
            String markup = content.bidResponse;
            // Macros in the markup are filled with the bid price and the winning cpm given to this
            // method.
            if (markup != null)
                ad.bidResponse = result.replaceMacros(markup, content.costPerMille, cpm, "");
        }
        ad.setParameter(auctionId, "cas_bid_auction_id");

        if (isBidTrackingEnabled()) {
            AnalyticsEvent event = AdapterRegistry.createTask(19, content.casId);
            if (event != null) {
                event.putContent(content);
                AdsThreads.runInBackground(event);
            }
        }
        // "load_timeout" is read in seconds with a default of 50, giving 50000 ms. The timeout is
        // armed before loadAd, so a load that stalls is still caught.
        int timeoutMs = (ad.networkConfig = manager).getIntParameter(50, "load_timeout") * 1000;
        ad.removeHandler();
        AdsThreads.uiExecutor.schedule(timeoutMs, ad);
        ad.initAdapter();
        // Safe to clear the bid state here because the ad already holds its markup, extras and
        // billing callback.
        clearAd();
    }

    @Override
    public final boolean isExpired() {
        // Expired when there is no markup, no expiry time, or the expiry time has passed.
        return !(content.bidResponse != null && expireTime != 0 && expireTime >= System.currentTimeMillis());
    }

    @Override
    public final boolean isAvailable() {
        // An expireTime of 0 counts as never expiring. Past the expiry it notifies the listener,
        // logging any error instead of throwing, then sends a loss notice with reason 2. That
        // notice resets the bid, so later calls return false without notifying again.
        if (content.bidResponse != null && !isLoaded()) {
            if (expireTime == 0 || expireTime > System.currentTimeMillis()) {
                return true;
            }
            try {
                AdEventListener listener = getListener();
                if (listener != null) {
                    listener.onAdExpired(this);
                }
            } catch (Throwable e) {
                AdLog.log(this, "Expire " + Log.getStackTraceString(e), 6);
            }
            sendLossNotice(0.0, 2, 33);
        }

        return false;
    }

    @Override
    public String getCreativeId() {
        BidResult result = bidResult;
        if (result != null) {
            JSONObject json = result.json;
            if (json != null) {
                Object creativeId = json.opt("crid");
                if (creativeId != null)
                    return creativeId.toString();
            }
        }
        return null;
    }

    @Override
    public void setCreativeId(String creativeId) {
    }

    @Override
    public final int getRevenuePrecision() {
        return 1;
    }

    @Override
    public final void setRevenuePrecision(int revenuePrecision) {
    }

    @Override
    public final void clearAd() {
        expireTime = 0L;
        auctionId = "";
        signalData = "";
        bidResult = null;
        AdContentLoader content = this.content;
        content.bidResponse = null;
        content.costPerMille = 0.0;
        super.clearAd();
    }
}

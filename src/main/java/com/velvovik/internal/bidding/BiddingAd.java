/*
 * Wraps one network's bidding unit. requestBid starts a load, onLoaded records the bid price and
 * gives the bid a fixed lifetime, and loadContent later turns a won bid into a content load with a
 * clearing price. When the network reports no usable price, onLoaded falls back to a predefined
 * price-table entry. The cost per mille and bid response live on the content loader, while
 * adSource, state, expireTime, clearingPrice and winnerCode hold the bid itself. isAvailable and
 * sendLossNotice can both drop a bid through clearAd, which resets the price fields before the
 * parent clears the rest.
 */
package com.velvovik.internal.bidding;

import android.util.Log;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.content.AdLoadError;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.internal.main.AdapterRegistry;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.MainAdapterSet;
import com.velvovik.internal.main.PriceTable;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.api.BidHandler;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.InterstitialAd2;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.sdk.base.AdsThreads;

import java.text.NumberFormat;

import unnamed.AdError2;
import unnamed.AdFormatName;
import unnamed.AdLog;
import unnamed.Strings;

public class BiddingAd extends BidBase {

    public BiddingAd(NetworkUnitConfig unitConfig, AdContentLoader content) {
        super(unitConfig, content);
    }

    @Override
    public void onLoaded(MediationRequest request, MediationAd adUnit) {
        // The reported price is copied to the content first, so a positive price needs no table
        // lookup.
        double costPerMille = adUnit.getCostPerMille();
        AdContentLoader content = this.content;
        content.costPerMille = costPerMille;
        // A price of zero or below starts a search of the adapter set's price table for a unit
        // from the same source network whose placement contains "Bid". That unit's index picks the
        // price from the row for the request's format.
        if (costPerMille <= 0.0) {
            // Encrypted price: fall back to the predefined price of the bidding unit
            MainAdAdapter adapter = AdapterRegistry.findAdapter(request.getCasId());
            if (adapter != null) {
                MainAdapterSet adapterSet = adapter.adapterSet;
                if (adapterSet != null) {
                    int sourceId = adUnit.getSourceId();
                    int format = request.getFormat();
                    int length = adapterSet.priceTable.units.length;
                    Float expectedPrice = null;
                    for (int index = 0; index < length; index++) {
                        NetworkUnitConfig unit = adapterSet.priceTable.units[index];
                        if (unit.network.id == sourceId && Strings.contains(unit.placement, "Bid", false)) {
                            PriceTable priceTable = adapterSet.priceTable;
                            float[] prices = priceTable.prices[AdFormatName.getIndex(format)];
                            // A missing row, or a row shorter than the unit index, leaves
                            // expectedPrice null and the scan moves on to the next matching unit.
                            // For example, a match at index 4 with a row of length 3 is skipped.
                            if (prices != null && index < prices.length) {
                                expectedPrice = prices[index];
                            } else {
                                expectedPrice = null;
                            }
                            if (expectedPrice != null) {
                                break;
                            }
                        }
                    }
                    if (expectedPrice != null) {
                        float price = expectedPrice;
                        String message = "Loaded encrypted price so used predefined value " + price;
                        if (AdLog.isLoggable(this, 5)) {
                            AdLog.log(this, adUnit.getSourceName() + ": " + message, 5);
                        }
                        // The fallback price replaces the ad's own price at revenue precision 3,
                        // and extras parameter 1 is set to mark the bid.
                        adUnit.setCostPerMille(price);
                        adUnit.setRevenuePrecision(3);
                        content.costPerMille = adUnit.getCostPerMille();
                        com.velvovik.mediation.core.MediationParameters extras = adUnit.getExtras();
                        if (extras != null) {
                            extras.setParameter(1, "cas_bid_unknown");
                        }
                    }
                }
            }
            // If no table price was found, or it was itself zero or less, the bid fails with code
            // 9 and the parent's onLoaded is never reached.
            if (content.costPerMille <= 0.0) {
                failBid(9);
                return;
            }
        }
        BidAd bid;
        if (adUnit instanceof BidAd) {
            bid = (BidAd) adUnit;
        } else {
            bid = null;
        }
        // Units that are not BidAd, or that return no response, get the "Not Used" placeholder.
        // This keeps bidResponse non-null after every successful load until clearAd resets it.
        content.bidResponse = bid == null ? null : bid.getBidResponse();
        if (content.bidResponse == null) {
            content.bidResponse = "Not Used";
        }
        expireTime = System.currentTimeMillis() + 300000L; // 5 min
        super.onLoaded(request, adUnit);
    }

    @Override
    public void requestBid(AdContentLoader other, String sourceId,
                               double priceFloor) {
        AdContentLoader content = this.content;
        // The price floor and cleared response are written even while a load is running; only the
        // restart below is skipped.
        content.costPerMille = priceFloor;
        content.bidResponse = null;
        if (state == 10) return; // Already loading
        lastError = null;
        adSource = null;
        state = 10;
        // This bidder is bound and registered as the load callback before initAdapter starts, so
        // the started load reports back here.
        content.bindTo(other);
        content.setLoadCallback(this);
        content.initAdapter();
    }

    @Override
    public final void sendLossNotice(double price, int reason, int bidderOfWinner) {
        // Only bids held as BidAd can be notified, and content that is already loaded is left
        // alone.
        BidAd adUnit = adSource instanceof BidAd ? (BidAd) adSource : null;
        if (adUnit == null) {
            return;
        }
        if (isLoaded()) {
            AdLog.log(this, "Operation Notice Loss not applied", 3);
            return;
        }
        // Reasons of 100 or more are held back while the bid has an expiry that has not passed,
        // except on networks 8 and 1. For example, reason 102 on network 5 with two minutes left
        // returns here and the bid stays cached.
        if (reason >= 100) {
            long expire = expireTime;
            if (expire != 0L) {
                int networkId = manager.network.id;
                if (networkId != 8 && networkId != 1 && expire >= System.currentTimeMillis()) {
                    return;
                }
            }
        }
        if (AdLog.isLoggable(this, 3)) {
            AdLog.log(this, adUnit.getSourceName() + ": " + "Loss notice reason " + reason
                    + ", won " + AdapterHelper.createNetwork(bidderOfWinner).name
                    + ":" + "$".concat(ServiceLocator.priceFormat.format(price)), 3);
        }
        // Errors thrown by the network are logged and swallowed, so the bid is still cleared
        // afterward.
        try {
            adUnit.sendLossNotice(price, reason, bidderOfWinner);
        } catch (Throwable e) {
            AdLog.log(this, "Loss notice " + Log.getStackTraceString(e), 6);
        }
        clearAd();
    }

    @Override
    public final boolean isAvailable() {
        // An expireTime of 0 means no expiry, which is the value loadContent sets.
        if (super.isAvailable()) {
            long expire = expireTime;
            if (expire == 0L || expire > System.currentTimeMillis()) {
                return true;
            }
            // Past the expiry, the listener gets onAdExpired and the network gets a loss notice
            // with price 0, reason 102 and bidder 33. The bid is then cleared, so a plain
            // availability check can discard a stale bid.
            MediationAd adUnit = adSource;
            if (adUnit != null) {
                AdEventListener listener = adUnit.getListener();
                if (listener != null) {
                    listener.onAdExpired(adUnit);
                }

                if (adUnit instanceof BidAd) {
                    try {
                        ((BidAd) adUnit).sendLossNotice(0.0, 102, 33);
                    } catch (Throwable e) {
                        AdLog.log(this, "Notice loss on expire " + Log.getStackTraceString(e), 6);
                    }
                }
                clearAd();
            }
        }
        return false;
    }

    @Override
    public final void loadContent(
            final NativeAdContent content,
            final double priceFloorClear,
            final int demandAdapterId
    ) {
        MediationAd adUnit = adSource;
        // Content can only be loaded from a bid that is held and not yet loaded; otherwise the
        // caller's content receives the failure.
        if (isLoaded() || adUnit == null) {
            content.reportFailure(new AdError2(0, "Operation Load ad Content not applied"));
            return;
        }
        state = 10;
        // The clearing price only rises: a higher floor from the caller replaces it and names
        // demandAdapterId as the winner.
        if (clearingPrice < priceFloorClear) {
            clearingPrice = priceFloorClear;
            winnerCode = demandAdapterId;
        }
        double price = clearingPrice;
        // With no usable clearing price, 80% of this bid is used; for example, a 2.50 bid clears
        // at 2.00.
        if (price < 1.0E-4) {
            price = this.content.costPerMille * 0.8;
            clearingPrice = price;
        }
        if (AdLog.isLoggable(this, 3)) {
            NumberFormat priceFormat = ServiceLocator.priceFormat;
            AdLog.log(this, adUnit.getSourceName() + ": "
                    + "Won notice " + "$".concat(priceFormat.format(this.content.costPerMille))
                    + ", clearing price " + "$".concat(priceFormat.format(price))
                    + " from " + AdapterHelper.createNetwork(winnerCode).name, 3);
        }
        // The won bid stops expiring and leaves adSource. An InterstitialAd2 is instead kept as
        // the source with state 11 and is not cleared at the end.
        expireTime = 0L;
        adSource = null;

        boolean nullifyAtEnd = true;
        if (adUnit instanceof InterstitialAd2) {
            state = 11;
            adSource = adUnit;
            nullifyAtEnd = false;
        }
        content.networkConfig = manager;
        if (adUnit instanceof BidAd) {
            // The load_timeout parameter is multiplied by 1000, and the content itself is posted
            // on the UI executor with that delay after removeHandler is called on it.
            int timeoutMillis = manager.network.getConfig()
                    .getIntParameter(50, "load_timeout") * 1000;
            content.removeHandler();
            AdsThreads.uiExecutor.postDelayed(timeoutMillis, content);

            try {
                com.velvovik.mediation.core.BiddingAd ad = adUnit;
                if (ad != null) {
                    BidHandler bidHandler = content.getLoadCallback();
                    if (bidHandler != null) {
                        bidHandler.onLoaderCreated(content, ad);
                    }
                }
                ((BidAd) adUnit).loadContent(content, clearingPrice, winnerCode);
            } catch (Throwable error) {
                // On a throw, the bid is cleared and the error is stored and reported to the
                // content. The method returns early, so the final clearAd is not repeated.
                clearAd();
                AdLoadError e = new AdLoadError("Load ad content exception", error);
                setLoadError(e, false);
                content.reportFailure(e);
                return;
            }
        } else {
            // Ads that are not BidAd are handed to the content as loaded, without a further
            // network call.
            content.handleLoaded(adUnit, null);
        }
        if (nullifyAtEnd) {
            clearAd();
        }
    }

    @Override
    public final void setRevenuePrecision(int precision) {
        MediationAd ad = adSource;
        if (ad != null) {
            ad.setRevenuePrecision(precision);
        }
    }

    @Override
    public final int getRevenuePrecision() {
        MediationAd ad = adSource;
        // Without a held ad the precision reads as 0.
        return ad != null ? ad.getRevenuePrecision() : 0;
    }

    @Override
    public final void clearAd() {
        // The bid fields are reset here, so every path that drops the bid, including loss notices
        // and expiry, also clears the stored price, response and expiry.
        content.bidResponse = null;
        content.costPerMille = 0.0;
        expireTime = 0;
        super.clearAd();
    }
}

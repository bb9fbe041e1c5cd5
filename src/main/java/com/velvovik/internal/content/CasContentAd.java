/*
 * Records what is known about one loaded CAS ad and drives its impression handling. That covers
 * format, CAS id, placement, source, creative, unit id and revenue. The constructor copies the
 * ad's data, puts the ad in the recycle bin with a three hour expiry and sends a load analytics
 * event. onShown marks the ad shown and may call processBid, which runs at most once. processBid
 * can update a bid price in the price table and decides whether the load-time or current revenue
 * counts. It then adds to the global impression totals, posts an ImpressionNotifier, reports
 * revenue problems and releases the ad from the recycle bin.
 */
package com.velvovik.internal.content;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.internal.main.AdapterRegistry;
import com.velvovik.internal.main.ImpressionNotifier;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.MainAdapterSet;
import com.velvovik.internal.main.PriceTable;
import com.velvovik.internal.mediation.MediationConfig;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.AnalyticsEvent;
import com.velvovik.internal.services.IssueReport;
import com.velvovik.internal.services.RecycleBin;
import com.velvovik.internal.services.RecycleEntry;
import com.velvovik.internal.services.RevenueSettings;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.MediationParameters;
import com.velvovik.sdk.base.AdsThreads;

import java.util.Locale;

import org.json.JSONArray;

import unnamed.AdFormatName;
import unnamed.AdLog;
import unnamed.Failures;
import unnamed.Rounding;
import unnamed.StringAffixes;
import unnamed.StringChecks;
import unnamed.ValueComparer;

public final class CasContentAd implements com.velvovik.sdk.AdContentInfo {

    public final MainAdapterSet adapterHolder;

    public final int adType;
    public final String casId;
    public final String placement;
    public String creativeName;

    /**
     * Bit field used by markFlag: 0x1 is set once the ad is shown, and 0x2 once processBid has
     * run.
     */
    public int shownFlags = 0;
    public int revenuePrecision;

    public MediationConfig sourceInfo;
    public String unitId;
    public String creativeId;
    public String networkName;
    /**
     * Raw CPM reported by the ad, clamped to zero when negative; roundedRevenue holds the
     * rate-adjusted, rounded value.
     */
    public double costPerMille;
    public double roundedRevenue;
    /**
     * Upper-cased leading letters of the creative name, appended to the source name by
     * getFullName; null when no prefix applies.
     */
    public String codePrefix;

    public CasContentAd(
            com.velvovik.mediation.core.MediationAd ad,
            NativeAdContent loadContent,
            int loadAdMode) {
        ad.getClass();

        // The main adapter for this CAS id must already be registered; otherwise Failures.fail is
        // called and construction does not complete.
        MainAdAdapter adapter = AdapterRegistry.findAdapter(loadContent.casId);
        if (adapter == null) {
            Failures.fail("Required Main ad adapter for CAS Id `" + loadContent.casId + "` is not created yet");
            throw null;
        }
        adapterHolder = adapter.adapterSet;
        adType = loadContent.format;
        casId = loadContent.casId;
        Object obj = loadContent.getParameter("cas_placement");
        // The placement comes from the loader's cas_placement parameter through toString and stays
        // null when that parameter is absent.
        placement = obj != null ? obj.toString() : null;

        // Defaults that stay in place until applyExtras replaces them from the ad's extras or from
        // SourceMapper.
        sourceInfo = MediationConfig.DEFAULT;
        networkName = "cas";

        revenuePrecision = ad.getRevenuePrecision();
        unitId = ad.getUnitId();
        creativeId = ad.getCreativeId();
        updateRevenue(ad);
        applyExtras(ad);

        RecycleBin recycleBin = ServiceLocator.recycleBin;
        recycleBin.getClass();
        // The entry expires 3 * 60 * 60 * 1000 = 10,800,000 ms (three hours) after creation;
        // processBid hands the ad to recycleBin.release once the impression is handled.
        RecycleEntry recycleItem = new RecycleEntry(ad, System.currentTimeMillis() + 3 * 60 * 60 * 1000L);
        // Additions are made under the bin's own lock, because the bin is shared through
        // ServiceLocator.
        synchronized (recycleBin.lock) {
            recycleBin.entries.add(recycleItem);
        }

        AnalyticsEvent handler = adapterHolder.events.obtain(2);
        // obtain may return null, and then no load event is sent at all.
        if (handler != null) {
            handler.attachContent(this, null);

            long adLatency = loadContent.getElapsedMillis();
            handler.writer.name("latency");
            handler.writer.value(adLatency);
            String loadMode;
            // Load modes 0 to 3 are written as M, A, R and I; any other mode writes no load_mode
            // field.
            switch (loadAdMode) {
                case 0:
                    loadMode = "M";
                    handler.writer.name("load_mode");
                    handler.writer.value(loadMode);
                    break;
                case 1:
                    loadMode = "A";
                    handler.writer.name("load_mode");
                    handler.writer.value(loadMode);
                    break;
                case 2:
                    loadMode = "R";
                    handler.writer.name("load_mode");
                    handler.writer.value(loadMode);
                    break;
                case 3:
                    loadMode = "I";
                    handler.writer.name("load_mode");
                    handler.writer.value(loadMode);
                    break;
            }
            AdsThreads.execute(handler);
        }
    }

    public final void applyExtras(com.velvovik.mediation.core.MediationAd ad) {
        // Reset on every call, so a prefix from an earlier call never survives a refresh that
        // yields none.
        codePrefix = null;
        Object extras = ad.getExtras();
        ContentInfo info = extras instanceof ContentInfo ? (ContentInfo) extras : null;
        if (info != null) {
            String creativeName = info.placementName;
            this.creativeName = creativeName;
            String networkName = info.sourceId;
            this.networkName = networkName;
            // A prefix is derived only for source id 30, and only when StringChecks.contains
            // reports no 'x' in the creative name.
            if (ad.getSourceId() == 30 && !StringChecks.contains(creativeName, 'x')) {
                // Leading letters of the creative name become the code prefix.
                String prefix = null;
                int length = creativeName.length();
                // For example, 'abc12' gives 'ABC' and a name starting with a non-letter gives
                // null. A name of letters only never breaks out of the loop, so codePrefix stays
                // null.
                for (int i = 0; i < length; i++) {
                    if (!Character.isLetter(creativeName.charAt(i))) {
                        if (i != 0) {
                            prefix = creativeName.substring(0, i).toUpperCase(Locale.ROOT);
                            prefix.getClass();
                        }
                        codePrefix = prefix;
                        break;
                    }
                }
            }
            sourceInfo = info.mediationUnit;
        } else {
            networkName = "cas";
            creativeName = null;
            // Without ContentInfo extras, the network falls back to cas and the source config is
            // looked up by the ad's source id.
            sourceInfo = AdapterHelper.createNetwork(ad.getSourceId());
        }
    }

    public final String getFullName() {
        String codePrefix = this.codePrefix;
        if (codePrefix != null) {
            // A source name 'Net' with prefix 'AB' gives 'NetAB'.
            return sourceInfo.name.concat(codePrefix);
        } else {
            return sourceInfo.name;
        }
    }

    public final void updateRevenue(com.velvovik.mediation.core.MediationAd ad) {
        // Stays 1, leaving revenue unscaled, unless bit 0x200 of the revenue settings flags
        // enables rateMultiplier.
        double managerRate = 1.0f;
        double costPerMille = ad.getCostPerMille();
        this.costPerMille = costPerMille;
        costPerMille = this.costPerMille;
        if (costPerMille < 0.0) {
            this.costPerMille = 0.0;
            costPerMille = 0.0;
        } else {
            RevenueSettings group = adapterHolder.revenueSettings;
            if ((group.flags & 0x200) == 0x200) {
                managerRate = group.rateMultiplier;
            }
            // Scaling by 1000, rounding with Math.rint and dividing back keeps three decimals. A
            // CPM of 1.23456 at rate 1 gives 1234.56, which rounds to 1235, so roundedRevenue is
            // 1.235.
            double resultRevenue = ad.getCostPerMille() * managerRate * 1000.0;
            costPerMille = Math.rint(resultRevenue) / 1000.0;
        }
        // A negative CPM leaves both costPerMille and roundedRevenue at zero.
        this.roundedRevenue = costPerMille;
    }

    // Returns true when all bits of the flag were already set, otherwise sets them.
    public final boolean markFlag(int flag) {
        if ((shownFlags & flag) == flag) {
            return true;
        } else {
            shownFlags = shownFlags | flag;
            return false;
        }
    }

    public final boolean onShown(
            com.velvovik.mediation.core.MediationAd ad,
            AbstractAdContent content) {
        ad.getClass();
        // A repeated show returns false and does nothing else.
        if (markFlag(0x1)) return false;

        // The ad's data is refreshed only while processBid has not run, so revenue already handled
        // there is not overwritten.
        if ((shownFlags & 0x2) != 0x2) {
            unitId = ad.getUnitId();
            creativeId = ad.getCreativeId();
            revenuePrecision = ad.getRevenuePrecision();
            updateRevenue(ad);
            applyExtras(ad);
        }
        String message = "Shown creative " + ad.getCreativeId() + " ";
        if (AdLog.isLoggable(content, 3)) {
            AdLog.log(content, ad.getSourceName() + ": " + message, 3);
        }

        // irld_on_show defaults to 0; only a value of exactly 1 processes the impression revenue
        // right on show.
        int enableIRLD = sourceInfo.getSettings().getIntParameter(0, "irld_on_show");
        if (enableIRLD == 1) {
            processBid(ad, content);
        }
        return true;
    }

    public final boolean processBid(
            com.velvovik.mediation.core.MediationAd ad,
            AbstractAdContent content) {
        ad.getClass();

        // Runs at most once per content; later calls return false.
        if (markFlag(0x2)) return false;

        int error = 0;
        MediationParameters extras = ad.getExtras();
        MainAdapterSet handler = adapterHolder;

        if (extras != null) {
            Object publisherPaid = extras.getParameter("cas_bid_bill");
            if (publisherPaid != null) {
                // The billing callback is removed from the extras before it is scheduled, so later
                // reads of the extras no longer find it.
                extras.setParameter(null, "cas_bid_bill");
                if (AdLog.isLoggable(content, 2)) {
                    AdLog.log(content, ad.getSourceName() + ": Post billing notice", 2);
                }

                // The stored value must be a Runnable; it is scheduled through AdsThreads, not run
                // here.
                AdsThreads.execute((Runnable) publisherPaid);
            }

            Object handleCallback = extras.getParameter("cas_bid_unknown");
            // When cas_bid_unknown equals 1, the ad's current CPM is written into the price slot
            // of every unit of the same source whose label matches StringAffixes.hasAffix with
            // "Bid".
            if (ValueComparer.isEqual(handleCallback, 1)) {
                float newPrice = (float) ad.getCostPerMille();
                int sourceId = ad.getSourceId();
                handler.getClass();
                int type = adType;
                PriceTable table = handler.priceTable;
                if (type == 0) {
                    throw null;
                }
                int bidIndex = 0;
                for (int index = 0, length = table.units.length; index < length; index++) {
                    NetworkUnitConfig option = table.units[index];
                    if (option.network.id == sourceId
                            && StringAffixes.hasAffix(option.placement, "Bid", false)) {
                        bidIndex = index;
                        PriceTable priceTable = handler.priceTable;
                        priceTable.getClass();
                        int adTypeIndex = AdFormatName.getIndex(type);
                        float[] adTypePrices = priceTable.prices[adTypeIndex];
                        // The row is picked with AdFormatName.toIndex. A missing row, or an index
                        // past the row's end, logs an error naming the format instead of writing.
                        if (adTypePrices != null && bidIndex < adTypePrices.length) {
                            adTypePrices[bidIndex] = newPrice;
                        } else {
                            String AdType;
                            switch (type) {
                                case 1:
                                    AdType = "APP_OPEN";
                                    break;
                                case 2:
                                    AdType = "BANNER";
                                    break;
                                case 3:
                                    AdType = "INLINE_BANNER";
                                    break;
                                case 4:
                                    AdType = "MEDIUM_RECTANGLE";
                                    break;
                                case 5:
                                    AdType = "INTERSTITIAL";
                                    break;
                                case 6:
                                    AdType = "REWARDED";
                                    break;
                                case 7:
                                    AdType = "NATIVE";
                                    break;
                                default:
                                    AdType = "null";
                                    break;
                            }
                            AdLog.log(ServiceLocator.instance,
                                    "Invalid CPM update for " + AdType + " with index " + bidIndex, 6);
                        }
                    }
                }
            }
        }

        // Revenue known before this call; it is used for the drop check and passed to
        // ImpressionNotifier.
        double oldRevenue = costPerMille;
        MediationConfig info = sourceInfo;
        handler.getClass();
        info.getClass();
        int sourceId = info.id;
        Object irldParam = handler.remoteParameters.getParameter("ignore_fresh_irld_sc");
        JSONArray stopIDs = irldParam instanceof JSONArray ? (JSONArray) irldParam : null;
        // Listed networks (or by default source 30 except network 61) keep the revenue known at load time.
        boolean skipRevenueIncrease;
        if (stopIDs != null && stopIDs.length() > 0) {
            skipRevenueIncrease = false;
            for (int i = 0, length = stopIDs.length(); i < length; i++) {
                // optInt with -2 makes entries that are not numbers fail to match.
                if (sourceId == stopIDs.optInt(i, -2)) {
                    skipRevenueIncrease = true;
                    break;
                }
            }
        } else {
            skipRevenueIncrease = info.kind == 30 && sourceId != 61;
        }
        if (skipRevenueIncrease) {
            // The stored load-time revenue and precision are written back into the ad, so later
            // readers of the ad see those values.
            ad.setCostPerMille(oldRevenue);
            ad.setRevenuePrecision(revenuePrecision);
        } else {
            double revenue = ad.getCostPerMille();
            if (revenue > 0) {
                // An old revenue of 1.0 and a new CPM of 0.7 give a difference of 0.3, above the
                // 0.2 limit, so error 0x20 is set; the new revenue is still adopted below.
                double difference = oldRevenue - revenue;
                double bidMinimum = oldRevenue * 0.2;
                if (difference > bidMinimum) {
                    if (AdLog.isLoggable(content, 3)) {
                        AdLog.log(content, ad.getSourceName() + ": Revenue fell more than 20%", 3);
                    }
                    error = 0x20;
                }
            } else if (ad.getRevenuePrecision() == 0) {
                if (AdLog.isLoggable(content, 5)) {
                    AdLog.log(content, ad.getSourceName() + ": Revenue undisclosed", 5);
                }
                error = 0x40;
            }
            unitId = ad.getUnitId();
            creativeId = ad.getCreativeId();
            revenuePrecision = ad.getRevenuePrecision();
            updateRevenue(ad);
            applyExtras(ad);
        }

        // Global counters: every call counts one impression, and revenue is added in thousandths,
        // so 1.235 adds 1235.
        ServiceLocator.impressionCount++;
        if (roundedRevenue > 0) {
            ServiceLocator.impressionRevenue += Rounding.roundToLong(roundedRevenue * 1000);
        }

        // The notifier gets the adapter set, this content and the revenue from before this update.
        ImpressionNotifier task = new ImpressionNotifier(handler, this, oldRevenue);
        AdsThreads.handler.post(task);

        if (error != 0) {
            // The report carries the source config's network id, the creative name, the CAS id and
            // the content format.
            int adType = this.sourceInfo.id;
            String creativeId = this.creativeName;
            String casId = this.casId;
            int contentType = this.adType;
            IssueReport notice = new IssueReport(error, casId, null,
                    contentType, adType, creativeId, 68);
            AdsThreads.execute(notice);
        }
        // The ad is handed back to the recycle bin once its impression has been handled.
        ServiceLocator.recycleBin.release(ad);
        return true;
    }
}

package com.velvovik.internal.main;

import com.velvovik.internal.InternalUtils;
import com.velvovik.internal.content.ParameterStore;
import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.internal.services.EventRegistry;
import com.velvovik.internal.services.RevenueSettings;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AdFormatName;

/**
 * What one CAS id's remote config set up: its price table, the analytics events it sends, its
 * revenue settings and remote parameters ("settings"), the minimum interval between interstitials
 * ("min_interval", seconds), the banners' refresh interval ("banner_refresh", seconds), and per ad
 * type the SDK's own ("Core") units still in use.
 */
public final class MainAdapterSet {
    public final Object lock = new Object();
    public final PriceTable priceTable;
    public final EventRegistry events;
    public final RevenueSettings revenueSettings = new RevenueSettings();
    public final ParameterStore remoteParameters;
    public final int minInterval;
    public final int bannerRefreshInterval;
    public final ArrayList<NetworkUnitConfig>[] loaders = new ArrayList[5];

    public MainAdapterSet(JSONObject config) {
        this.priceTable = PriceTable.parse(config);
        this.events = new EventRegistry(config.optJSONObject("events"));
        JSONObject settings = config.optJSONObject("settings");
        this.remoteParameters = new ParameterStore(settings != null ? InternalUtils.toMap(settings) : null) {
        };
        this.minInterval = config.optInt("min_interval", -1);
        this.bannerRefreshInterval = config.optInt("banner_refresh", -1);
    }

    /** Takes [unit] out of the SDK's own units of [format], after it failed for good. */
    public void disableUnit(int format, NetworkUnitConfig unit) {
        synchronized (lock) {
            ArrayList<NetworkUnitConfig> units = loaders[AdFormatName.getIndex(format)];
            if (units != null) units.remove(unit);
        }
    }
}

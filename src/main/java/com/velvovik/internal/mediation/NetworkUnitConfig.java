/*
 * Describes one network unit in a mediation list: its network, a placement label, a raw settings
 * string and a level. When built from JSON, the network is resolved through fixed ids, then a
 * shared registry indexed by id, then a name lookup. New configs for unknown ids are added to that
 * registry under its lock, so later units with the same id share one instance. buildKey joins the
 * network name and placement and also serves as toString. parseSettings turns the settings string
 * into a map stored in the inherited settings field.
 */
package com.velvovik.internal.mediation;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.InternalUtils;
import com.velvovik.internal.content.ContentSettings;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.MediationUnitInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import unnamed.ListUtils;
import unnamed.Objects2;

public final class NetworkUnitConfig extends ContentSettings implements MediationUnitInfo {

    public final MediationConfig network;
    public final String placement;
    public final String settingsJson;
    public final int level;

    public NetworkUnitConfig(JSONObject json) {
        // Missing fields become an empty label, empty settings and level 0; a missing id resolves
        // as 1.
        this(findNetwork(json), json.optString("label"), json.optString("settings"), json.optInt("lvl", 0));
    }

    public NetworkUnitConfig(MediationConfig network, String placement, int i) {
        // When bit 2 of the flag argument is set, the placement is replaced by an empty string.
        this(network, (i & 2) != 0 ? "" : placement, "", 0);
    }

    public NetworkUnitConfig(MediationConfig network, String placement, String settings, int level) {
        super(null);
        this.network = network;
        this.placement = placement;
        this.settingsJson = settings;
        this.level = level;
    }

    // Resolves the network by id, registering unknown ids on first use
    private static MediationConfig findNetwork(JSONObject json) {
        int id = json.optInt("id", 1);
        // These fixed ids return preset or newly created networks and never reach the registry; 14
        // and 53 share one config.
        switch (id) {
            case 14:
            case 53:
                return MediationConfig.aliasedNetwork;
            case 29:
                return MediationConfig.reservedNetwork;
            case 67:
                return AdapterHelper.createNetwork(2);
            case 68:
                return AdapterHelper.createNetwork(26);
            default:
                break;
        }
        // The registry is read and extended under one lock, so two threads cannot register
        // different configs for the same id.
        synchronized (MediationConfig.lock) {
            MediationConfig network = (MediationConfig) ListUtils.getOrNull(id, MediationConfig.registry);
            if (network != null) {
                return network;
            }
            Object name = json.opt("net");
            String netName = name != null ? name.toString() : null;
            if (Objects2.areEqual(netName, "AdMob")) {
                network = new MediationConfig(30, id, "DSPExchange", null, null);
            } else {
                if (netName != null) {
                    // A network found by name is returned without being stored under this id, so
                    // the next lookup with this id repeats the name search.
                    network = AdapterHelper.findNetworkByName(netName);
                    if (network != null) {
                        return network;
                    }
                }
                network = new MediationConfig(32, id, netName == null ? "Custom" : netName, null, null);
            }
            // Negative ids are returned but not stored. The list is padded with nulls so that set
            // has a slot; for example, id 5 in a list of size 2 adds four nulls.
            if (id >= 0) {
                ArrayList registry = MediationConfig.registry;
                while (registry.size() <= id) {
                    registry.add(null);
                }
                registry.set(id, network);
            }
            return network;
        }
    }

    /**
     * A network name N with placement "top" gives "N_top"; an empty placement gives N alone.
     */
    public final String buildKey() {
        String place = this.placement;
        if (place.length() == 0) {
            return this.network.getNetworkName();
        } else {
            return new StringBuilder(this.network.getNetworkName()).append('_').append(place).toString();
        }
    }

    @Override
    public final void parseSettings() {
        ServiceLocator locator = ServiceLocator.INSTANCE;
        String errorMsg = "Invalid json " + buildKey() + ": " + this.settingsJson;
        try {
            String json = this.settingsJson;
            HashMap result;
            if (json.length() > 0) {
                Object value = new JSONTokener(json).nextValue();
                if (!(value instanceof JSONObject)) {
                    throw new JSONException("Unterminated object");
                }
                result = InternalUtils.toMap((JSONObject) value);
            } else {
                result = null;
            }
            this.settings = result;
        } catch (Throwable e) {
            AdapterHelper.logStackTrace(e, InternalUtils.builderOf(errorMsg, ' '), locator, 6);
        }
    }

    @Override
    public final String getPlacement() {
        return this.placement;
    }

    @Override
    public final String toString() {
        return this.buildKey();
    }
}

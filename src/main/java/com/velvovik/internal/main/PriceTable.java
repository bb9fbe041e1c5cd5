package com.velvovik.internal.main;

import com.velvovik.internal.mediation.NetworkUnitConfig;
import com.velvovik.sdk.AdType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The remote config of one CAS id: its network units, and for each ad format (by AdType ordinal)
 * the price of each unit in that format's waterfall, null where the format has none. e is the id
 * of a direct unit, when the config names one.
 */
public final class PriceTable {
    public final NetworkUnitConfig[] units;
    public final float[][] prices;
    public final String e;
    /** The app ids of networks 0 and 5, when the config names them. */
    public String primaryAppId;
    public String secondaryAppId;

    public PriceTable(NetworkUnitConfig[] units, float[][] prices, String directId) {
        this.units = units;
        this.prices = prices;
        this.e = directId;
    }

    /** Reads "units" (each parsed by NetworkUnitConfig), "prices" by format name, and "direct". */
    public static PriceTable parse(JSONObject config) {
        JSONArray unitsJson = config.optJSONArray("units");
        int count = unitsJson == null ? 0 : unitsJson.length();
        NetworkUnitConfig[] units = new NetworkUnitConfig[count];
        for (int i = 0; i < count; i++) {
            units[i] = new NetworkUnitConfig(unitsJson.optJSONObject(i));
            units[i].parseSettings();
        }
        JSONObject pricesJson = config.optJSONObject("prices");
        AdType[] types = AdType.values();
        float[][] prices = new float[types.length][];
        for (AdType type : types) {
            JSONArray row = pricesJson == null ? null : pricesJson.optJSONArray(type.name());
            if (row != null) {
                float[] values = new float[count];
                for (int i = 0; i < count && i < row.length(); i++) {
                    values[i] = (float) row.optDouble(i, 0.0);
                }
                prices[type.ordinal()] = values;
            }
        }
        String direct = config.isNull("direct") ? null : config.optString("direct");
        PriceTable table = new PriceTable(units, prices, direct);
        table.primaryAppId = config.optString("primaryAppId", null);
        table.secondaryAppId = config.optString("secondaryAppId", null);
        return table;
    }
}

// Stand-in for ironSource/LevelPlay's class AdData, which no registry here serves: the data handed to
// custom-network adapters (server data, instance configuration, ad unit data).
package com.ironsource.mediationsdk.adunit.adapter.utility;

import java.util.Collections;
import java.util.Map;

public class AdData {
    private final String serverData;
    private final Map<String, Object> configuration;
    private final Map<String, Object> adUnitData;

    public AdData(String serverData, Map<String, Object> configuration, Map<String, Object> adUnitData) {
        this.serverData = serverData;
        this.configuration = configuration != null ? configuration : Collections.emptyMap();
        this.adUnitData = adUnitData != null ? adUnitData : Collections.emptyMap();
    }

    public String getServerData() {
        return serverData;
    }

    public Map<String, Object> getConfiguration() {
        return configuration;
    }

    public Map<String, Object> getAdUnitData() {
        return adUnitData;
    }

    /** A configuration value as text, or null when absent. */
    public String getString(String key) {
        Object value = configuration.get(key);
        return value != null ? value.toString() : null;
    }
}

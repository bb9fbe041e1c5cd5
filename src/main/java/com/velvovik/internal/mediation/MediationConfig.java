package com.velvovik.internal.mediation;

import com.velvovik.internal.content.ParameterStore;

import java.util.ArrayList;

/**
 * One ad network of the mediation catalogue: its id, name and kind (30 the DSP exchange, 32 a
 * custom network). The registry holds the networks met in the remote config, by id.
 */
public final class MediationConfig {
    public static final Object lock = new Object();
    public static final ArrayList registry = new ArrayList<>();

    /** Ids 14 and 53 are one network under two ids. */
    public static final MediationConfig aliasedNetwork = new MediationConfig(32, 14, "Network14", null, null);
    /** The SDK itself, source of ads whose network is not known (id 33). */
    public static final MediationConfig DEFAULT = new MediationConfig(32, 33, "CAS", null, null);
    /** Id 29 is kept for the SDK itself. */
    public static final MediationConfig reservedNetwork = new MediationConfig(32, 29, "Reserved", null, null);

    public final int kind;
    public final int id;
    public final String name;
    public final String adapterVersion;
    public final String sdkVersion;
    /** The network's own settings; the remote config sets none. */
    public final ParameterStore settings = new ParameterStore(null) {
    };

    public MediationConfig(int kind, int id, String name, String adapterVersion, String sdkVersion) {
        this.kind = kind;
        this.id = id;
        this.name = name;
        this.adapterVersion = adapterVersion;
        this.sdkVersion = sdkVersion;
    }

    public ParameterStore getSettings() {
        return settings;
    }

    public String getNetworkName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

package com.velvovik.internal.mediation;

import com.velvovik.internal.content.AdapterWrapper;
import com.velvovik.internal.content.ParameterStore;
import com.velvovik.mediation.core.AdRequestSource;

import java.util.ArrayList;

/**
 * One ad network of the mediation catalogue: its id, name and kind (30 the DSP exchange, 32 a
 * custom network). The registry holds the networks met in the remote config, by id.
 */
public final class MediationConfig {
    public static final Object lock = new Object();
    public static final ArrayList registry = new ArrayList<>();

    /** ironSource (LevelPlay): ids 14 and 53 are this one network under two ids. */
    public static final MediationConfig aliasedNetwork = new MediationConfig(32, 14, "IronSource", null, null);
    /** The SDK itself, source of ads whose network is not known (id 33). */
    public static final MediationConfig DEFAULT = new MediationConfig(32, 33, "CAS", null, null);
    /** The network of direct units (unit ids with '/'), loaded without a waterfall. */
    public static final MediationConfig directNetwork = new MediationConfig(32, 30, "Google", null, null);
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
    private AdRequestSource adapter;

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

    /**
     * The network's adapter, com.velvovik.adapters.<name>Adapter, made by the first call that may
     * [create] it. A network of kind 30 (the exchange) has none here; an adapter class that can't
     * be had gives InvalidMediationAdapter.INSTANCE.
     */
    public synchronized AdRequestSource getAdapter(boolean create) {
        if (adapter != null || !create || kind == 30) return adapter;
        try {
            adapter = (AdRequestSource) Class.forName(adapterClassName())
                    .getDeclaredConstructor().newInstance();
            adapter.getConfig$com_velvovik_sdk_android_release().networkId = id;
        } catch (Throwable e) {
            adapter = InvalidMediationAdapter.INSTANCE;
        }
        return adapter;
    }

    /** The class name of the network's adapter. */
    public String adapterClassName() {
        return "com.velvovik.adapters." + name + "Adapter";
    }

    /** The registered networks by id, with null where no network has that id. */
    public static MediationConfig[] networks() {
        synchronized (lock) {
            return (MediationConfig[]) registry.toArray(new MediationConfig[0]);
        }
    }

    /** The initialization (and remote settings) of the network's adapter, if it has one. */
    public AdapterWrapper getConfig() {
        AdRequestSource source = getAdapter(true);
        return source != null ? source.getConfig$com_velvovik_sdk_android_release() : null;
    }

    public String getNetworkName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

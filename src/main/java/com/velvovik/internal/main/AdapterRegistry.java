package com.velvovik.internal.main;

import java.util.HashMap;

/** The state of each CAS id used in this process. */
public final class AdapterRegistry {
    private static final HashMap<String, MainAdAdapter> adapters = new HashMap<>();

    private AdapterRegistry() {
    }

    public static synchronized MainAdAdapter findAdapter(String casId) {
        return adapters.get(casId);
    }

    public static synchronized MainAdAdapter getOrCreate(String casId) {
        MainAdAdapter adapter = adapters.get(casId);
        if (adapter == null) {
            adapter = new MainAdAdapter(casId);
            adapters.put(casId, adapter);
        }
        return adapter;
    }
}

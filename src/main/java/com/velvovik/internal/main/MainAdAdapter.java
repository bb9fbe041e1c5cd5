package com.velvovik.internal.main;

import com.velvovik.internal.mediation.MediationManagerImpl;

/** The state of one CAS id: its manager, and what its remote config set up once it has loaded. */
public final class MainAdAdapter {
    public final String casId;
    public MediationManagerImpl manager;
    public volatile MainAdapterSet adapterSet;

    public MainAdAdapter(String casId) {
        this.casId = casId;
    }

    public boolean isInitialized() {
        return adapterSet != null;
    }
}

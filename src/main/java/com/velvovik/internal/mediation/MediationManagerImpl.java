package com.velvovik.internal.mediation;

import com.velvovik.internal.main.AdapterRegistry;
import com.velvovik.internal.main.MainAdAdapter;

import unnamed.MediationManager;

/** The manager of one CAS id; the init task loads its remote config into its MainAdAdapter. */
public final class MediationManagerImpl implements MediationManager {
    public final String casId;
    public final int retryCount;
    public final MainAdAdapter adapter;

    public MediationManagerImpl(String casId, int retryCount) {
        this.casId = casId;
        this.retryCount = retryCount;
        this.adapter = AdapterRegistry.getOrCreate(casId);
        adapter.manager = this;
    }

    @Override
    public String getManagerId() {
        return casId;
    }
}

// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.AdapterResponseInfo, which no
// registry serves here: the line (adapter) that filled a load, with its server parameters.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdapterResponseInfo {
    private final String adapterClassName;
    private final Bundle credentials;

    /** The stand-in's own constructor. */
    public AdapterResponseInfo(String adapterClassName, Bundle credentials) {
        this.adapterClassName = adapterClassName;
        this.credentials = credentials != null ? credentials : new Bundle();
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }

    /** The line's server parameters; empty for Google's own ads. */
    public Bundle getCredentials() {
        return credentials;
    }
}

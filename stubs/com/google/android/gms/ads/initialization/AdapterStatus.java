// Stand-in for Google Mobile Ads' interface com.google.android.gms.ads.initialization.AdapterStatus,
// which no registry serves here: one adapter's initialization state and a description of it.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State {
        NOT_READY,
        READY
    }

    State getInitializationState();

    String getDescription();
}

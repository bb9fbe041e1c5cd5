// Stand-in for AppLovin MAX's adapter interface com.applovin.mediation.adapter.MaxAdapter, which no
// registry serves: an adapter that MAX loads another network's ads through. MAX initializes each
// adapter class once, before its first load.
package com.applovin.mediation.adapter;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;

public interface MaxAdapter {
    void initialize(MaxAdapterInitializationParameters parameters, Activity activity, OnCompletionListener listener);

    String getSdkVersion();

    String getAdapterVersion();

    void onDestroy();

    enum InitializationStatus {
        INITIALIZED_SUCCESS,
        INITIALIZED_FAILURE,
        DOES_NOT_APPLY
    }

    /** Hears the end of an adapter's initialization. */
    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String errorMessage);
    }
}

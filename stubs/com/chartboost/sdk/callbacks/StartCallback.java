// Stand-in for Chartboost's SDK interface com.chartboost.sdk.callbacks.StartCallback, which no
// registry serves: the result of Chartboost.startWithAppId.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.StartError;

public interface StartCallback {
    /** Called on the main thread; error is null when the SDK started. */
    void onStartCompleted(StartError error);
}

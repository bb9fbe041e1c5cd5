// Stand-in for Chartboost's SDK interface com.chartboost.sdk.callbacks.DismissibleAdCallback,
// which no registry serves: the events of the full-screen formats on top of AdCallback's. The
// stand-in never lets an ad expire, so it never calls onAdExpired.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ExpirationEvent;

public interface DismissibleAdCallback extends AdCallback {
    void onAdDismiss(DismissEvent event);

    void onAdExpired(ExpirationEvent event);
}

// Stand-in for Chartboost's SDK interface com.chartboost.sdk.callbacks.InterstitialCallback, which
// no registry serves: an interstitial reports DismissibleAdCallback's events.
package com.chartboost.sdk.callbacks;

public interface InterstitialCallback extends DismissibleAdCallback {
}

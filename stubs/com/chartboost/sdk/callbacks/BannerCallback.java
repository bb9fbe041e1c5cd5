// Stand-in for Chartboost's SDK interface com.chartboost.sdk.callbacks.BannerCallback, which no
// registry serves: a banner reports only AdCallback's events.
package com.chartboost.sdk.callbacks;

public interface BannerCallback extends AdCallback {
}

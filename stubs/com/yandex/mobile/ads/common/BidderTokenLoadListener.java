// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): BidderTokenLoader's
// callback, called on the main thread.
package com.yandex.mobile.ads.common;

public interface BidderTokenLoadListener {
    void onBidderTokenLoaded(String token);

    void onBidderTokenFailedToLoad(String message);
}

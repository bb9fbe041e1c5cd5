// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): gives a fresh bidder token
// "yandex_token_<n>" on the main thread, before initialization too (a bid request is made while
// the SDK starts).
package com.yandex.mobile.ads.common;

import android.content.Context;

import com.yandex.mobile.ads.internal.SdkState;

public final class BidderTokenLoader {
    private BidderTokenLoader() {
    }

    public static void loadBidderToken(Context context, BidderTokenLoadListener listener) {
        SdkState.post(() -> listener.onBidderTokenLoaded(SdkState.nextToken()));
    }
}

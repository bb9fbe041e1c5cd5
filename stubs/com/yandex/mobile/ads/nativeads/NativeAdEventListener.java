// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a bound native ad's events:
// onImpression (on the main thread, after the first successful bind) and onAdClicked (as a bound
// view is clicked).
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.common.ImpressionData;

public interface NativeAdEventListener {
    void onAdClicked();

    void onImpression(ImpressionData impressionData);
}

// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): an impression's data as raw
// JSON; the stand-in gives {"revenueUSD":"0.0020","currency":"USD","precision":"estimated",
// "adUnitId":"<adUnitId>"}.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}

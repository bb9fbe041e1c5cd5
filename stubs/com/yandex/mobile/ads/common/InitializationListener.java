// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): MobileAds.initialize's
// callback, called on the main thread.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}

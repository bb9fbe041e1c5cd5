// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): the reward a rewarded ad
// gives once watched to the end.
package com.yandex.mobile.ads.rewarded;

public final class Reward {
    Reward() {
    }
}

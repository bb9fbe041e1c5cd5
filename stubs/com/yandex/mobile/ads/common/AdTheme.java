// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a request's preferred theme.
package com.yandex.mobile.ads.common;

public enum AdTheme {
    LIGHT,
    DARK
}

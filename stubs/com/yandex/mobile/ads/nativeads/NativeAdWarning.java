// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a native ad's warning text.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdWarning {
    private final String value;

    NativeAdWarning(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

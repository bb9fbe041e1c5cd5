// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): one creative of a loaded ad.
package com.yandex.mobile.ads.common;

public final class Creative {
    private final String creativeId;

    public Creative(String creativeId) {
        this.creativeId = creativeId;
    }

    public String getCreativeId() {
        return creativeId;
    }
}

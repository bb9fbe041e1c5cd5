// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): why a full-screen ad failed
// to show, as a description.
package com.yandex.mobile.ads.common;

public final class AdError {
    private final String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AdError(" + description + ")";
    }
}

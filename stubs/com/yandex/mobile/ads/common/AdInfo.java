// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a loaded ad's info, its ad
// unit id and creatives (the stand-in gives one, "creative_<adUnitId>").
package com.yandex.mobile.ads.common;

import java.util.List;

public final class AdInfo {
    private final String adUnitId;
    private final List<Creative> creatives;

    public AdInfo(String adUnitId, List<Creative> creatives) {
        this.adUnitId = adUnitId;
        this.creatives = creatives;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public List<Creative> getCreatives() {
        return creatives;
    }
}

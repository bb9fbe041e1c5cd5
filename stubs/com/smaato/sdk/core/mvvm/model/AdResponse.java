// Stand-in for the Smaato SDK's type com.smaato.sdk.core.mvvm.model.AdResponse, which no registry
// serves: only the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.core.mvvm.model;

import java.util.List;

public class AdResponse {
    private final String clickUrl;
    private final String imageUrl;
    private final String richMediaContent;
    private final Object vastObject;
    private final List<String> clickTrackingUrls;
    private final List<String> impressionTrackingUrls;

    public AdResponse(String clickUrl, String imageUrl, String richMediaContent, Object vastObject,
            List<String> clickTrackingUrls, List<String> impressionTrackingUrls) {
        this.clickUrl = clickUrl;
        this.imageUrl = imageUrl;
        this.richMediaContent = richMediaContent;
        this.vastObject = vastObject;
        this.clickTrackingUrls = clickTrackingUrls;
        this.impressionTrackingUrls = impressionTrackingUrls;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRichMediaContent() {
        return richMediaContent;
    }

    public Object getVastObject() {
        return vastObject;
    }

    public List<String> getClickTrackingUrls() {
        return clickTrackingUrls;
    }

    public List<String> getImpressionTrackingUrls() {
        return impressionTrackingUrls;
    }
}

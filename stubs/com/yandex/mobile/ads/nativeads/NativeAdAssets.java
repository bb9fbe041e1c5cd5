// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a native ad's assets. The
// stand-in's: title "Ad <adUnitId>", body "Yandex native ad", call to action "Install", domain
// "yandex.com", sponsored "Ad", a warning only for a load whose source contains "warning", a 1x1
// icon and image, media (ratio 1, no video), feedback available, and no price, rating or review
// count.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdAssets {
    private final String title;
    private final String body;
    private final String callToAction;
    private final String domain;
    private final String sponsored;
    private final NativeAdWarning warning;
    private final NativeAdImage icon;
    private final NativeAdImage image;
    private final NativeAdMedia media;

    NativeAdAssets(String title, String body, String callToAction, String domain,
                   String sponsored, NativeAdWarning warning, NativeAdImage icon,
                   NativeAdImage image, NativeAdMedia media) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.domain = domain;
        this.sponsored = sponsored;
        this.warning = warning;
        this.icon = icon;
        this.image = image;
        this.media = media;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getDomain() {
        return domain;
    }

    public String getSponsored() {
        return sponsored;
    }

    public NativeAdWarning getWarning() {
        return warning;
    }

    public NativeAdImage getIcon() {
        return icon;
    }

    public NativeAdImage getImage() {
        return image;
    }

    public NativeAdMedia getMedia() {
        return media;
    }

    public String getPrice() {
        return null;
    }

    public Float getRating() {
        return null;
    }

    public String getReviewCount() {
        return null;
    }

    public boolean isFeedbackAvailable() {
        return true;
    }
}

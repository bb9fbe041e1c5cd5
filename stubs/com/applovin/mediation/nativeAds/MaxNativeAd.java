// Stand-in for AppLovin MAX's class com.applovin.mediation.nativeAds.MaxNativeAd, which no registry
// serves: a native ad's assets, made with its Builder. A network's ad may prepare its own views for
// clicks (prepareForInteraction returns true); for one that does not (false, as here), MAX reports
// the clicks on the bound views. The stand-in's ads do not expire.
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Holds a native ad's assets, copied once from a Builder when the ad is made, so later setter
 * calls on that Builder leave the ad unchanged; unset text, rating, view and image assets are null
 * and the aspect ratio is 0.
 */
public class MaxNativeAd {
    private final String title;
    private final String body;
    private final String advertiser;
    private final String callToAction;
    private final Double starRating;
    private final float mediaContentAspectRatio;
    private final View mediaView;
    private final View optionsView;
    private final MaxNativeAdImage icon;
    private final MaxNativeAdImage mainImage;

    public MaxNativeAd(Builder builder) {
        title = builder.title;
        body = builder.body;
        advertiser = builder.advertiser;
        callToAction = builder.callToAction;
        starRating = builder.starRating;
        mediaContentAspectRatio = builder.mediaContentAspectRatio;
        mediaView = builder.mediaView;
        optionsView = builder.optionsView;
        icon = builder.icon;
        mainImage = builder.mainImage;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Double getStarRating() {
        return starRating;
    }

    public float getMediaContentAspectRatio() {
        return mediaContentAspectRatio;
    }

    public View getMediaView() {
        return mediaView;
    }

    public View getOptionsView() {
        return optionsView;
    }

    public MaxNativeAdImage getIcon() {
        return icon;
    }

    public MaxNativeAdImage getMainImage() {
        return mainImage;
    }

    public boolean isExpired() {
        return false;
    }

    /** Readies the ad's views for clicks; false leaves the clicks to MAX. */
    public boolean prepareForInteraction(List<View> clickableViews, ViewGroup container) {
        return false;
    }

    /** Whether the whole ad view counts as clickable. */
    public boolean isContainerClickable() {
        return false;
    }

    public boolean shouldPrepareViewForInteractionOnMainThread() {
        return true;
    }

    /** An image asset: a drawable, or the address of one. */
    public static class MaxNativeAdImage {
        private final Drawable drawable;
        private final Uri uri;

        public MaxNativeAdImage(Drawable drawable) {
            this.drawable = drawable;
            this.uri = null;
        }

        public MaxNativeAdImage(Uri uri) {
            this.drawable = null;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }
    }

    public static class Builder {
        private String title;
        private String body;
        private String advertiser;
        private String callToAction;
        private Double starRating;
        private float mediaContentAspectRatio;
        private View mediaView;
        private View optionsView;
        private MaxNativeAdImage icon;
        private MaxNativeAdImage mainImage;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setAdvertiser(String advertiser) {
            this.advertiser = advertiser;
            return this;
        }

        public Builder setCallToAction(String callToAction) {
            this.callToAction = callToAction;
            return this;
        }

        public Builder setStarRating(Double starRating) {
            this.starRating = starRating;
            return this;
        }

        public Builder setMediaContentAspectRatio(float mediaContentAspectRatio) {
            this.mediaContentAspectRatio = mediaContentAspectRatio;
            return this;
        }

        public Builder setMediaView(View mediaView) {
            this.mediaView = mediaView;
            return this;
        }

        public Builder setOptionsView(View optionsView) {
            this.optionsView = optionsView;
            return this;
        }

        public Builder setIcon(MaxNativeAdImage icon) {
            this.icon = icon;
            return this;
        }

        public Builder setMainImage(MaxNativeAdImage mainImage) {
            this.mainImage = mainImage;
            return this;
        }
    }
}

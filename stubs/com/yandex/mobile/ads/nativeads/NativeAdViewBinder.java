// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): which views of a
// NativeAdView show which of a native ad's assets.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdViewBinder {
    final NativeAdView nativeAdView;
    final TextView titleView;
    final TextView bodyView;
    final TextView callToActionView;
    final TextView domainView;
    final TextView priceView;
    final TextView sponsoredView;
    final TextView reviewCountView;
    final TextView warningView;
    final ImageView iconView;
    final ImageView feedbackView;
    final MediaView mediaView;

    private NativeAdViewBinder(Builder builder) {
        nativeAdView = builder.nativeAdView;
        titleView = builder.titleView;
        bodyView = builder.bodyView;
        callToActionView = builder.callToActionView;
        domainView = builder.domainView;
        priceView = builder.priceView;
        sponsoredView = builder.sponsoredView;
        reviewCountView = builder.reviewCountView;
        warningView = builder.warningView;
        iconView = builder.iconView;
        feedbackView = builder.feedbackView;
        mediaView = builder.mediaView;
    }

    /** The bound views a click on which is the ad's click (all but the feedback view). */
    List<View> clickableViews() {
        List<View> views = new ArrayList<>();
        for (View view : new View[]{titleView, bodyView, callToActionView, domainView, priceView,
                sponsoredView, reviewCountView, warningView, iconView, mediaView}) {
            if (view != null) views.add(view);
        }
        return views;
    }

    /**
     * This stub's builder has no setters for the age, favicon and rating views, unlike the SDK's
     * NativeAdViewBinder.Builder, which binds those assets as well.
     */
    public static final class Builder {
        private final NativeAdView nativeAdView;
        private TextView titleView;
        private TextView bodyView;
        private TextView callToActionView;
        private TextView domainView;
        private TextView priceView;
        private TextView sponsoredView;
        private TextView reviewCountView;
        private TextView warningView;
        private ImageView iconView;
        private ImageView feedbackView;
        private MediaView mediaView;

        public Builder(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        public Builder setTitleView(TextView view) {
            titleView = view;
            return this;
        }

        public Builder setBodyView(TextView view) {
            bodyView = view;
            return this;
        }

        public Builder setCallToActionView(TextView view) {
            callToActionView = view;
            return this;
        }

        public Builder setDomainView(TextView view) {
            domainView = view;
            return this;
        }

        public Builder setPriceView(TextView view) {
            priceView = view;
            return this;
        }

        public Builder setSponsoredView(TextView view) {
            sponsoredView = view;
            return this;
        }

        public Builder setReviewCountView(TextView view) {
            reviewCountView = view;
            return this;
        }

        public Builder setWarningView(TextView view) {
            warningView = view;
            return this;
        }

        public Builder setIconView(ImageView view) {
            iconView = view;
            return this;
        }

        public Builder setFeedbackView(ImageView view) {
            feedbackView = view;
            return this;
        }

        public Builder setMediaView(MediaView view) {
            mediaView = view;
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}

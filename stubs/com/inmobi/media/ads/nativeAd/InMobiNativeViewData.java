// Stand-in for InMobi's SDK class com.inmobi.media.ads.nativeAd.InMobiNativeViewData, which no
// registry serves: the views of a rendered native ad that InMobiNative.registerViewForTracking
// tracks (a click on any of them is a click on the ad).
package com.inmobi.media.ads.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class InMobiNativeViewData {
    private final List<View> trackedViews;

    private InMobiNativeViewData(List<View> trackedViews) {
        this.trackedViews = Collections.unmodifiableList(trackedViews);
    }

    /** The views given to the builder, without the null ones. */
    public List<View> getTrackedViews() {
        return trackedViews;
    }

    public static final class Builder {
        private View title;
        private View cta;
        private View advertiser;
        private View rating;
        private View description;
        private View icon;

        /** parentView: the native ad's root view. */
        public Builder(ViewGroup parentView) {
            Objects.requireNonNull(parentView, "parentView");
        }

        public Builder setTitleView(View view) {
            title = view;
            return this;
        }

        public Builder setCTAView(View view) {
            cta = view;
            return this;
        }

        public Builder setAdvertiserView(View view) {
            advertiser = view;
            return this;
        }

        public Builder setRatingView(View view) {
            rating = view;
            return this;
        }

        public Builder setDescriptionView(View view) {
            description = view;
            return this;
        }

        public Builder setIconView(View view) {
            icon = view;
            return this;
        }

        public InMobiNativeViewData build() {
            List<View> views = new ArrayList<>();
            for (View view : new View[]{title, cta, advertiser, rating, description, icon}) {
                if (view != null) views.add(view);
            }
            return new InMobiNativeViewData(views);
        }
    }
}

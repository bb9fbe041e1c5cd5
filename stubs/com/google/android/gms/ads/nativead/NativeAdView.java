// Stand-in for Google Mobile Ads' view com.google.android.gms.ads.nativead.NativeAdView, which no
// registry serves here: the container a native ad is shown in, with its asset views. setNativeAd
// puts the ad's media content into the MediaView and registers the ad: a click on an asset view is
// the ad's click, and the ad's impression comes once this view is attached to a window (unless a
// custom event's mapper overrides click handling or impression recording: then its adapter reports
// them).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.NativeAdImpl;

import java.util.Arrays;
import java.util.List;

public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View advertiserView;
    private View storeView;
    private View priceView;
    private View starRatingView;
    private View imageView;
    private MediaView mediaView;
    private AdChoicesView adChoicesView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public void setPriceView(View view) {
        priceView = view;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public void setImageView(View view) {
        imageView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setAdChoicesView(AdChoicesView view) {
        adChoicesView = view;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (mediaView != null) mediaView.setMediaContent(nativeAd.getMediaContent());
        if (nativeAd instanceof NativeAdImpl) {
            NativeAdImpl ad = (NativeAdImpl) nativeAd;
            if (ad.handlesClicks()) {
                List<View> assets = Arrays.asList(headlineView, bodyView, callToActionView, iconView,
                        advertiserView, storeView, priceView, starRatingView, imageView, mediaView);
                for (View asset : assets) {
                    if (asset != null) asset.setOnClickListener(v -> ad.click());
                }
            }
        }
        recordImpression();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        recordImpression();
    }

    private void recordImpression() {
        if (nativeAd instanceof NativeAdImpl && isAttachedToWindow()) ((NativeAdImpl) nativeAd).recordImpression();
    }
}

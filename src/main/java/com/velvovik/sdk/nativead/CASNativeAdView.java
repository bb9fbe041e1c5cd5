/*
 * Holds the app's asset views in public fields, set directly and read back by the getters. A
 * NativeAdViewController renderer is created on first request and kept for the view's life.
 * setAdTemplateSize stores a BannerSize in the renderer's adOptions. Once the renderer exists,
 * each attach to a window asks it to track this view, and getClickableViews gives it the subset of
 * views that take clicks.
 */
package com.velvovik.sdk.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovik.internal.content.nativead.NativeAdViewController;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerSize;

/**
 * The app's container of a native ad: the views it gives for the ad's assets (any left null are
 * not shown), and the renderer that binds an ad into them. The views among them that take clicks
 * go to the network.
 */
public class CASNativeAdView extends FrameLayout implements CASNativeAd {
    public TextView headlineView;
    public TextView bodyView;
    public TextView callToActionView;
    public ImageView iconView;
    public ViewGroup mediaView;
    public View starRatingView;
    public TextView advertiserView;
    public TextView storeView;
    public TextView priceView;
    public ViewGroup adChoicesView;
    public TextView adLabelView;
    public TextView reviewCountView;
    /**
     * Null until getRenderer or setAdTemplateSize first runs. onAttachedToWindow checks it, so it
     * creates nothing.
     */
    private NativeAdViewController renderer;

    public CASNativeAdView(Context context) {
        super(context);
    }

    /**
     * Builds the controller with this view's context on the first call and returns the same
     * instance afterwards, so every caller shares one renderer.
     */
    public final NativeAdViewController getRenderer$com_velvovik_sdk_android_release() {
        if (renderer == null) renderer = new NativeAdViewController(getContext());
        return renderer;
    }

    /** The size of the template the ad is laid out in. */
    public void setAdTemplateSize(BannerSize size) {
        // Goes through getRenderer, so setting a size creates the renderer if none exists yet.
        getRenderer$com_velvovik_sdk_android_release().adOptions = size;
    }

    public TextView getHeadlineView() {
        return headlineView;
    }

    public TextView getBodyView() {
        return bodyView;
    }

    public TextView getCallToActionView() {
        return callToActionView;
    }

    public TextView getAdvertiserView() {
        return advertiserView;
    }

    public TextView getStoreView() {
        return storeView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public TextView getAdLabelView() {
        return adLabelView;
    }

    public TextView getReviewCountView() {
        return reviewCountView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public ViewGroup getMediaView() {
        return mediaView;
    }

    public ViewGroup getAdChoicesView() {
        return adChoicesView;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    /**
     * Checks, in fixed order, the headline, body, call-to-action, icon and media views, and keeps
     * the ones that are not null. Star rating, advertiser, store, price, AdChoices, ad label and
     * review count are never included. With only headline and media set, the list is [headline,
     * media].
     */
    public ArrayList<View> getClickableViews() {
        ArrayList<View> views = new ArrayList<>();
        for (View view : new View[]{headlineView, bodyView, callToActionView, iconView, mediaView}) {
            if (view != null) views.add(view);
        }
        return views;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Tracking happens only if a renderer already exists. An attach before any getRenderer or
        // setAdTemplateSize call tracks nothing, and each later re-attach calls trackView again.
        if (renderer != null) renderer.trackView(this);
    }
}

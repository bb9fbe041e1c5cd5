// Stand-in for AppLovin MAX's view com.applovin.mediation.nativeAds.MaxNativeAdView, which no
// registry serves: holds the binder's layout, into which a native ad loader binds an ad's assets
// (bindAssets), then render gives the view a tracker (com.applovin.impl.mediation.ads.b) that
// records the impression once the view is on screen.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.impl.h3;
import com.applovin.impl.mediation.ads.a.a;
import com.applovin.impl.mediation.ads.b;
import com.applovin.impl.sdk.l;

import java.util.ArrayList;
import java.util.List;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;
    private b adViewTracker;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        View mainView = binder.mainView;
        if (mainView != null) {
            detach(mainView);
            addView(mainView);
        }
    }

    public b getAdViewTracker() {
        return adViewTracker;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        b tracker = getAdViewTracker();
        if (tracker != null) tracker.c();
    }

    /** Releases the view's tracker, so the view can show another ad. */
    public void recycle() {
        if (adViewTracker != null) adViewTracker.a();
        adViewTracker = null;
    }

    /** Starts tracking [ad] in this view; the impression goes to [listener]. */
    public void render(h3 ad, a listener, l sdk) {
        recycle();
        adViewTracker = new b(ad, this, listener, sdk);
    }

    /**
     * Puts the ad's assets into the binder's views (texts, icon, media and options views) and
     * returns the views that show an asset, the ones that take the ad's clicks.
     */
    public List<View> bindAssets(MaxNativeAd ad) {
        List<View> clickable = new ArrayList<>();
        bindText(binder.titleTextViewId, ad.getTitle(), clickable);
        bindText(binder.bodyTextViewId, ad.getBody(), clickable);
        bindText(binder.advertiserTextViewId, ad.getAdvertiser(), clickable);
        bindText(binder.callToActionButtonId, ad.getCallToAction(), clickable);
        View iconView = find(binder.iconImageViewId);
        MaxNativeAd.MaxNativeAdImage icon = ad.getIcon();
        if (iconView instanceof ImageView && icon != null) {
            if (icon.getDrawable() != null) {
                ((ImageView) iconView).setImageDrawable(icon.getDrawable());
            } else {
                ((ImageView) iconView).setImageURI(icon.getUri());
            }
            clickable.add(iconView);
        }
        bindView(binder.mediaContentViewGroupId, ad.getMediaView());
        bindView(binder.optionsContentViewGroupId, ad.getOptionsView());
        return clickable;
    }

    private View find(int id) {
        View mainView = binder.mainView;
        return mainView == null ? null : mainView.findViewById(id);
    }

    private void bindText(int id, String text, List<View> clickable) {
        View view = find(id);
        if (view instanceof TextView && text != null) {
            ((TextView) view).setText(text);
            clickable.add(view);
        }
    }

    private void bindView(int id, View asset) {
        View group = find(id);
        if (group instanceof ViewGroup && asset != null) {
            ((ViewGroup) group).removeAllViews();
            detach(asset);
            ((ViewGroup) group).addView(asset);
        }
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
    }
}

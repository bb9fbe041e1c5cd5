/*
 * Places a loaded native ad into a CASNativeAdView through a single FrameLayout container that it
 * owns. bind detaches the previous ad, moves the container into the view and fills each asset in
 * its own try block, so one failing asset does not stop the rest. It then clears the ready flag
 * and tracks at once if the view is attached. trackView acts once per bind: it renders the ad and
 * reports expiry, show failure or impression to the listener.
 */
package com.velvovik.internal.content.nativead;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.internal.ViewUtils;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.sdk.android.R;
import com.velvovik.sdk.nativead.CASNativeAdView;
import com.velvovik.sdk.nativead.StarRatingView;

import unnamed.AdError2;
import unnamed.AdLog;
import unnamed.Objects2;
import unnamed.BannerSize;

public final class NativeAdViewController implements LogTagProvider {

    public final FrameLayout container;
    public NativeAdViewImpl renderedContent;
    public BannerSize adOptions;
    public MediatedNativeAd boundAd;
    /**
     * True when nothing is left to track; it starts true, so trackView does nothing before the
     * first bind.
     */
    public boolean ready;

    @Override
    public final String getLogTag() {
        return "Native Ad View";
    }

    public NativeAdViewController(Context context) {
        container = new FrameLayout(context);
        ready = true;
    }

    public final void trackView(CASNativeAdView adView) {
        FrameLayout boundView = container;

        // The flag is reset before any checks, so a second call after the same bind does nothing,
        // even if the first call failed.
        if (!ready) {
            ready = true;

            MediatedNativeAd boundAd = this.boundAd;
            if (boundAd != null) {
                AdEventListener listener = boundAd.getListener();
                if (listener != null) {
                    boolean isDestroyed = boundAd.isExpired();
                    // An expired ad is reported, never rendered, and gets no impression.
                    if (isDestroyed) {
                        listener.onAdExpired(boundAd);
                        return;
                    }

                    ViewGroup contentView = null;
                    try {
                        boundAd.onRenderedInView(adView, boundView, adView, listener);
                    } catch (UnsupportedOperationException e) {
                        // This exception type is taken to mean the ad was already destroyed.
                        AdError2 error = new AdError2(0, "The ad may have already been destroyed");
                        listener.onAdShowFailed(error, boundAd);
                        return;
                    } catch (Throwable e) {
                        // Falls back to a fixed message when the exception carries none.
                        String msg = e.getMessage();
                        if (msg == null) {
                            msg = "The Native ad render failed";
                        }
                        com.velvovik.internal.content.AdLoadError loadError =
                                new com.velvovik.internal.content.AdLoadError(msg, e);
                        listener.onAdShowFailed(loadError, boundAd);
                        return;
                    }

                    ViewParent contentParent = boundView.getParent();
                    ViewGroup contentGroup = contentParent instanceof ViewGroup
                            ? (ViewGroup) contentParent : null;
                    // If rendering left the container without a parent, it is put back into the
                    // view's first child when that is a ViewGroup, otherwise into the view itself.
                    if (contentGroup == null) {
                        View view = adView.getChildAt(0);
                        if (view instanceof ViewGroup) contentView = (ViewGroup) view;

                        contentView = contentView != null ? contentView : adView;
                        contentView.addView(boundView);
                    } else if (!contentGroup.equals(adView)) {
                        // A parent other than the view itself gets a transparent background (color
                        // 0).
                        contentGroup.setBackgroundColor(0);
                    }

                    // An impression is sent only after a successful render.
                    listener.onAdImpression(boundAd);
                    return;
                }
                // Without a listener nothing is rendered, and only a warning is logged.
                if (AdLog.isLoggable(this, Log.WARN)) {
                    AdLog.log(this, boundAd.getSourceName()
                            + ": Track Native Ad View skipped with mediation ad listener lost", Log.WARN);
                }
            }
        }
    }

    public final FrameLayout.LayoutParams createLayoutParams(ViewGroup.LayoutParams desired) {
        // With no desired params, the container matches its parent in both directions.
        if (desired == null) {
            return new FrameLayout.LayoutParams(-1, -1);
        }

        FrameLayout boundView = container;

        int width = desired.width;
        // -2 is WRAP_CONTENT; with an ad size set it becomes that width in pixels (320 dp at
        // density 2 gives 640 px), and without one it stays wrap content. Any other width,
        // including a fixed size, becomes -1 (MATCH_PARENT).
        if (width == -2) {
            BannerSize adSize = adOptions;
            if (adSize != null) {
                Context context = boundView.getContext();
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                width = (int) (adSize.width * displayMetrics.density + 0.5F);
            }
        } else {
            width = -1;
        }

        int height = desired.height;
        if (height == -2) {
            BannerSize adSize = adOptions;
            if (adSize != null) {
                Context context = boundView.getContext();
                // Height follows the same rule, using the ad size's own pixel conversion.
                height = adSize.heightPixels(context);
            }
        } else {
            height = -1;
        }

        return new FrameLayout.LayoutParams(width, height);
    }

    public final void bind(CASNativeAdView adView, MediatedNativeAd nativeAd, int assetsGravity) {
        MediatedNativeAd oldAd = boundAd;
        FrameLayout boundView = container;

        if (oldAd != null) {
            // A detach error is only logged, so binding continues with the new ad.
            try {
                boundAd = null;
                oldAd.onDetachFromView(adView, boundView, adView);
            } catch (Throwable e) {
                AdLog.log(this, "Detach from view error " + Log.getStackTraceString(e), 6);
            }
        }

        boundAd = nativeAd;

        // Removes listeners left from the previous ad from the view and from each of its clickable
        // views.
        if (adView.hasOnClickListeners()) {
            adView.setOnClickListener(null);
        }

        for (View view : adView.getClickableViews()) {
            View v = view;
            if (v.hasOnClickListeners()) v.setOnClickListener(null);
        }

        // This runs only when the container is not already a direct child: all of the view's
        // current children are removed, and the container becomes its only child.
        if (!Objects2.areEqual(boundView.getParent(), adView)) {
            adView.removeAllViewsInLayout();
            adView.requestLayout();

            ViewUtils.removeFromParent(boundView);
            adView.addView(boundView);
        }

        try {
            AdapterHelper.bindChoicesView(adView, boundView, assetsGravity, nativeAd);
        } catch (Throwable e) {
            AdLog.log(this, "Populate Ad Choices asset " + Log.getStackTraceString(e), 6);
        }

        try {
            AdapterHelper.bindMediaView(adView, nativeAd);
        } catch (Throwable e) {
            AdLog.log(this, "Populate Ad Media asset " + Log.getStackTraceString(e), 6);
        }

        try {
            AdapterHelper.bindTextViews(adView, nativeAd);
        } catch (Throwable e) {
            AdLog.log(this, "Populate Ad Text assets " + Log.getStackTraceString(e), 6);
        }

        try {
            AdapterHelper.bindIconView(adView, nativeAd);
        } catch (Throwable e) {
            AdLog.log(this, "Populate Ad Icon assets " + Log.getStackTraceString(e), 6);
        }

        try {
            View ratingView = adView.getStarRatingView();

            // The rating is shown only when present and at least 3.0; a rating of 2.9 or null
            // hides the rating view.
            Double rating = nativeAd.getStarRating();
            if (ratingView != null) {
                if (rating != null && !(rating < 3.0)) {
                    ratingView.setVisibility(View.VISIBLE);

                    // A StarRatingView is refreshed, while a RatingBar is given the value
                    // directly.
                    if (ratingView instanceof StarRatingView) {
                        ((StarRatingView) ratingView).refresh();
                    } else if (ratingView instanceof RatingBar) {
                        ((RatingBar) ratingView).setRating((float) rating.doubleValue());
                    }
                } else {
                    ratingView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            AdLog.log(this, "Populate Ad Star Rating assets " + Log.getStackTraceString(e), 6);
        }

        BannerSize adSize = adOptions;
        // For ad sizes under 50 high, the body divider shows only when the body text is non-empty.
        if (adSize != null && adSize.height < 50) {
            View divider = adView.findViewById(R.id.cas_native_body_divider);
            if (divider != null) {
                String body = nativeAd.getBody();
                boolean visible = body != null && body.length() != 0;
                divider.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }

        // Arms tracking for this bind; if the view is not attached yet, a later trackView call
        // does the work.
        ready = false;
        if (adView.isAttachedToWindow()) {
            trackView(adView);
        }
    }
}

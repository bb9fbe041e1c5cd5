/*
 * Shows a served ad as a banner view and reports its impression once. loadAsync builds the view on
 * the posting queue 3, registers a visibility listener on it, and only then calls the load
 * listener. The first visible callback unregisters that listener and calls notifyDisplayed, which
 * reports "show" and tells the app's listener. Clicks are handed to NativeAdClickHandler through a
 * NativeAdImpl made from this ad. destroy stops visibility tracking before BaseAd drops the
 * listener.
 */
package com.talmevex.adsdk.ad.banner;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.R;
import com.talmevex.adsdk.ad.BaseAd;
import com.talmevex.adsdk.ad.nativead.NativeAdClickHandler;
import com.talmevex.adsdk.ad.nativead.NativeAdImpl;
import com.talmevex.adsdk.api.AdError;
import com.talmevex.adsdk.api.AdRequest2;
import com.talmevex.adsdk.api.ad.AsyncAd;
import com.talmevex.adsdk.api.adview.ClickableAdView;
import com.talmevex.adsdk.api.banner.BannerAd;
import com.talmevex.adsdk.api.core.AdSourceSpec;
import com.talmevex.adsdk.base.common.context.ContextProvider;
import com.talmevex.adsdk.base.common.task.TaskExecutor;
import com.talmevex.adsdk.base.common.utils.DensityUtils;
import com.talmevex.adsdk.base.common.visibility.VisibilityMonitor;
import com.talmevex.adsdk.inner.options.AdOptionsButton;

/**
 * A banner ad: a view of the ad's size showing its title and advertiser, with the ad-options
 * button in its top-right corner. The whole view is a click area; the impression is reported the
 * first time it is on screen.
 */
public class BannerAdImpl extends BaseAd implements BannerAd, AsyncAd<BannerAd> {
    /**
     * Made from this ad and used only as the click target given to NativeAdClickHandler.
     */
    @NonNull
    private final NativeAdImpl nativeAd;
    @Nullable
    private ClickableAdView<BannerAdImpl> adView;
    /**
     * Never reset, so the ad reports at most one impression.
     */
    private boolean impressionReported;
    private final VisibilityMonitor.Listener visibilityListener = new VisibilityMonitor.Listener() {
        @Override
        public void onVisibilityChanged(boolean visible) {
            // Visible callbacks that arrive after the first one are ignored.
            if (visible && !impressionReported) {
                impressionReported = true;
                // Passes the same listener instance that was registered, so the monitor stops
                // calling it.
                VisibilityMonitor.unregister(adView, this);
                notifyDisplayed();
            }
        }
    };

    public BannerAdImpl(@NonNull AdSourceSpec spec, @NonNull AdRequest2 request) {
        super(spec, request);
        // Built after super() has set spec, request and adInfo.
        this.nativeAd = new NativeAdImpl(this);
    }

    /** Builds the banner's view on the main thread, then reports the load. */
    @Override
    public void loadAsync(final LoadListener<BannerAd> listener) {
        // Views are created through queue 3, because Android views must be built on the UI thread.
        TaskExecutor.post(3, new Runnable() {
            @Override
            public void run() {
                Context context = ContextProvider.getFallbackContext();
                // Without a context no view is built and adView stays null.
                if (context == null) {
                    if (listener != null) {
                        listener.onAdFailed(BannerAdImpl.this, AdError.NOT_INITIALIZED, AdError.getMessage(AdError.NOT_INITIALIZED));
                    }
                    return;
                }
                // Assigned before registration, so the listener's unregister call gets the same
                // view.
                adView = buildView(context);
                VisibilityMonitor.register(adView, visibilityListener);
                // The view is built and monitored even when no listener was given. beforeLoaded
                // and afterLoaded are not called here.
                if (listener != null) listener.onAdLoaded(BannerAdImpl.this);
            }
        });
    }

    @NonNull
    private ClickableAdView<BannerAdImpl> buildView(@NonNull Context context) {
        ClickableAdView<BannerAdImpl> root = new ClickableAdView<BannerAdImpl>(context);
        root.setAd(this);
        // An ad without a size fills the width, 50 dp high.
        int width = getWidth() > 0 ? DensityUtils.dpToPx(context, getWidth()) : ViewGroup.LayoutParams.MATCH_PARENT;
        // Any height of 0 or less becomes 50 dp, so an ad info height of -1 is drawn 50 dp high.
        int height = DensityUtils.dpToPx(context, getHeight() > 0 ? getHeight() : 50);
        root.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        root.setBackgroundColor(context.getColor(R.color.talmevex_banner_background));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_VERTICAL);
        // The right padding of 28 dp is the 20 dp corner plus this 8 dp gap.
        int padding = DensityUtils.dpToPx(context, 8);
        // The right padding leaves room for the ad-options corner.
        texts.setPadding(padding, 0, DensityUtils.dpToPx(context, 28), 0);

        TextView title = new TextView(context);
        title.setText(adInfo.getTitle());
        title.setTextColor(context.getColor(R.color.talmevex_text_primary));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // The title stays on one ellipsized line, so a long title cannot grow past the fixed
        // banner height.
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(title);

        String advertiserName = adInfo.getAdvertiserName();
        // When the advertiser name is null or empty, the title is centered alone.
        if (!TextUtils.isEmpty(advertiserName)) {
            TextView advertiser = new TextView(context);
            advertiser.setText(advertiserName);
            advertiser.setTextColor(context.getColor(R.color.talmevex_text_secondary));
            advertiser.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            advertiser.setSingleLine(true);
            advertiser.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(advertiser);
        }
        // The column fills the root, so its vertical centering uses the full banner height.
        root.addView(texts, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ClickableAdView<BannerAdImpl> corner = new ClickableAdView<BannerAdImpl>(context);
        corner.setAd(this);
        int cornerSize = DensityUtils.dpToPx(context, 20);
        // Added after the text column, so the FrameLayout draws the corner above it.
        root.addView(corner, new FrameLayout.LayoutParams(cornerSize, cornerSize, Gravity.TOP | Gravity.END));
        new AdOptionsButton(corner).bindInfoButton(spec.bid, true);

        // The root serves as both the view and its click area, with the click mode taken from the
        // ad's interstitial setting.
        NativeAdClickHandler.register(root, root, 1, nativeAd,
                adInfo.getInterstitialSetting().getClickMode());
        return root;
    }

    /** The banner's view; null until loaded. */
    @Override
    public View adView() {
        // Null before loadAsync has run, or when it found no context.
        return adView;
    }

    /** In dp. */
    @Override
    public int getWidth() {
        return adInfo.getWidth();
    }

    /** In dp. */
    @Override
    public int getHeight() {
        return adInfo.getHeight();
    }

    @Override
    public void destroy() {
        // An ad destroyed before loading has no view and nothing to unregister.
        if (adView != null) {
            VisibilityMonitor.unregister(adView, visibilityListener);
        }
        // Unregistering first keeps a later visible callback from reporting "show" for a destroyed
        // ad.
        super.destroy();
    }
}

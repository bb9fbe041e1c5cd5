package com.talmevex.adsdk.ad.interstitial.nativead;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.R;
import com.talmevex.adsdk.ad.nativead.NativeAdClickHandler;
import com.talmevex.adsdk.ad.nativead.NativeAdImpl;
import com.talmevex.adsdk.api.adview.ClickableAdView;
import com.talmevex.adsdk.api.adview.MediaView;
import com.talmevex.adsdk.api.core.BaseAdInfo;
import com.talmevex.adsdk.api.media.MediaOptions;
import com.talmevex.adsdk.base.view.AdIconImageView;
import com.talmevex.adsdk.inner.options.AdOptionsButton;

/**
 * Fills the views of one native ad's pages from its creative and drives its media's play state.
 * It declares no anonymous classes: {@code DecodeState$6} is a top-level class of this package.
 */
public final class DecodeState {
    /** Set when a preview frame of the media was asked for; DecodeState$6 clears it. */
    public boolean previewRequested;
    @Nullable
    private final NativeAdImpl nativeAd;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Whether the media was playing when the screen paused, so resume plays it again. */
    private boolean playOnResume;

    public DecodeState(@Nullable NativeAdImpl nativeAd) {
        this.nativeAd = nativeAd;
    }

    /** Runs the runnable on the main thread. */
    public void post(@NonNull Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Fills the ad's views found under container (title, description, icon, media, call to action,
     * ad-options button); views the layout lacks are skipped. The call to action becomes a click
     * area of root for page (its action state) with clickMode. closeView is raised above the other
     * views of its parent. On the main page (1) the media starts when auto-play is on. adStyle is
     * the presenter's style; the SDK has one (1) and lays it out the same way.
     */
    public void bind(@NonNull ViewGroup root, @NonNull View container, int adStyle, int page, int clickMode,
                     @Nullable View closeView) {
        NativeAdImpl ad = nativeAd;
        if (ad == null) return;
        BaseAdInfo info = ad.getAdState();

        View title = container.findViewById(R.id.inter_title);
        if (title instanceof TextView) {
            ((TextView) title).setText(info.getTitle());
        }
        View description = container.findViewById(R.id.inter_desc);
        if (description instanceof TextView) {
            String text = info.getDescription();
            ((TextView) description).setText(text);
            description.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
        View icon = container.findViewById(R.id.inter_icon);
        if (icon != null) {
            String iconUrl = info.getIconUrl();
            if (TextUtils.isEmpty(iconUrl)) {
                icon.setVisibility(View.GONE);
            } else if (icon instanceof AdIconImageView) {
                ((AdIconImageView) icon).setImageUri(iconUrl);
            }
        }
        View media = container.findViewById(R.id.inter_media);
        if (media instanceof MediaView) {
            ((MediaView) media).setMedia(info.getImageUrl(), info.getTitle());
        }
        View cta = container.findViewById(R.id.inter_btn_cta);
        if (cta instanceof TextView) {
            String callToAction = info.getCallToAction();
            if (!TextUtils.isEmpty(callToAction)) {
                ((TextView) cta).setText(callToAction);
            } else {
                ((TextView) cta).setText(TextUtils.isEmpty(ad.getBundleId())
                        ? R.string.talmevex_cta_default : R.string.talmevex_cta_install);
            }
            NativeAdClickHandler.register(root, cta, page, ad, clickMode);
        }
        View options = container.findViewById(R.id.inter_ad_options);
        if (options instanceof ClickableAdView) {
            new AdOptionsButton((ClickableAdView<?>) options).bindInfoButton(ad.getAd().getSpec().bid, true);
        }
        if (closeView != null && closeView != container) {
            closeView.bringToFront();
        }
        if (page == 1 && MediaOptions.isAutoPlay()) {
            ad.getVideoController().play();
        }
    }

    /** The screen resumed: media paused by {@link #pause()} plays again. */
    public void resume() {
        if (nativeAd != null && playOnResume) {
            playOnResume = false;
            nativeAd.getVideoController().play();
        }
    }

    /** The screen stopped: the media pauses. */
    public void pause() {
        if (nativeAd == null) return;
        playOnResume = nativeAd.getVideoController().isPlaying();
        nativeAd.getVideoController().pause();
    }
}

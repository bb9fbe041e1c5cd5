/*
 * Wraps a loaded Vungle native ad as a mediated native ad. The constructor copies the ad's texts,
 * rating, icon and media ratio into the base fields and turns empty strings into null. The media
 * view and AdChoices container are created lazily, kept and reused. onRenderedInView registers
 * them with the clickable views on the first render and only overrides click handling on later
 * renders. SDK impression, click and failure callbacks go to the current event listener, and
 * destroy drops the views and queues unregistration through AdsThreads.
 */
package com.velvovik.adapters.vungle;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.sdk.base.AdsThreads;
import com.velvovik.sdk.nativead.CASNativeAd;
import com.velvovik.sdk.nativead.CASNativeAdView;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.ui.view.MediaView;

import java.util.ArrayList;

import unnamed.DensityUtils;

public final class VungleNativeAd extends MediatedNativeAd
        implements BaseAdListener {

    public final NativeAd nativeAd;
    /**
     * Becomes true after the first registerViewForInteraction call; later renders skip
     * registration.
     */
    public boolean registered;
    public MediaView mediaView;
    /**
     * Cached AdChoices container, built on first request and handed to registration.
     */
    public FrameLayout adChoicesView;

    public VungleNativeAd(@NonNull NativeAd nativeAd) {
        this.nativeAd = nativeAd;

        String headline = nativeAd.getAdTitle();
        // Each getter's result is used directly, so the SDK strings are assumed non-null; empty
        // text is stored as null.
        setHeadline(headline.length() == 0 ? null : headline);
        String body = nativeAd.getAdBodyText();
        setBody(body.length() == 0 ? null : body);
        // Call-to-action text is set only when the ad reports one; otherwise that field is left
        // untouched.
        if (nativeAd.hasCallToAction()) {
            String callToAction = nativeAd.getAdCallToActionText();
            setCallToAction(callToAction.length() == 0 ? null : callToAction);
        }
        setStarRating(nativeAd.getAdStarRating());
        String advertiser = nativeAd.getAdSponsoredText();
        setAdvertiser((advertiser.length() == 0) ? null : advertiser);

        String icon = nativeAd.getAppIcon();
        // An empty icon string gives no icon URI instead of an empty parsed URI.
        setIconUri(icon.length() == 0 ? null : Uri.parse(icon));

        setMediaContentAspectRatio(nativeAd.getMediaAspectRatio());

        setHasAdChoices(Boolean.TRUE);
        setHasMediaContent(true);
        // AdChoices and media content are always declared, while video presence comes from the ad.
        setHasVideoContent(nativeAd.hasVideoContent());
        setMediaContentHeightRequired(0);
    }

    @Override
    public FrameLayout createAdChoicesContentView(@NonNull Context context) {
        FrameLayout layout = adChoicesView;
        // Returns the cached container, so every caller, including registration, gets the same
        // view.
        if (layout != null) return layout;

        layout = new FrameLayout(context);
        // A 20 dp square in pixels: at density 2.0 this is 40 pixels, and at 3.0 it is 60.
        int size = DensityUtils.roundToInt(
                20.0f * context.getResources().getDisplayMetrics().density
        );
        layout.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        this.adChoicesView = layout;
        return layout;
    }

    @NonNull
    @Override
    public View createMediaContentView(@NonNull Context context) {
        MediaView mediaView = this.mediaView;
        if (mediaView == null) {
            // Created once and cached; the aspect ratio is refreshed from the ad whenever the view
            // is built.
            mediaView = new MediaView(context, null, 0, 6, null);
            setMediaContentAspectRatio(nativeAd.getMediaAspectRatio());
            this.mediaView = mediaView;
        }
        return mediaView;
    }

    @Override
    public void onRenderedInView(@NonNull ViewGroup container, @NonNull ViewGroup clickableContainer, @NonNull CASNativeAd publisherAd, @NonNull AdEventListener listener) {
        Context containerContext = container.getContext();
        MediaView mediaView = this.mediaView;
        NativeAd nativeAd = this.nativeAd;
        // Same lazy creation as createMediaContentView, so rendering works even if that was never
        // called.
        if (mediaView == null) {
            mediaView = new MediaView(containerContext, null, 0, 6, null);
            setMediaContentAspectRatio(nativeAd.getMediaAspectRatio());
            this.mediaView = mediaView;
        }

        CASNativeAdView adView = (CASNativeAdView) publisherAd;
        ArrayList<View> clickableViews = adView.getClickableViews();
        // The media view joins the publisher's clickable views before either registration or the
        // click override.
        clickableViews.add(mediaView);
        // After the first registration, later renders only rebind clicks and do not register
        // again.
        if (registered) {
            overrideClickHandling(clickableViews);
            return;
        }

        Context adContext = container.getContext();
        // Registers the AdChoices container, the media view, the publisher's icon view and the
        // clickable views with the SDK.
        nativeAd.registerViewForInteraction(
                createAdChoicesContentView(adContext),
                mediaView, adView.getIconView(),
                clickableViews
        );
        registered = true;
    }

    @Override
    public void onClick(View v) {
        // A click routed here triggers the ad's call to action.
        nativeAd.performCTA();
    }

    @Override
    public void onAdLoaded(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError error) {
        // A load failure seen here is reported the same way as a play failure.
        onAdFailedToPlay(baseAd, error);
    }

    @Override
    public void onAdImpression(@NonNull BaseAd baseAd) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onAdLeftApplication(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdClicked(@NonNull BaseAd baseAd) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onAdEnd(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError error) {
        AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdShowFailed(AdapterHelper.mapVungleError(error), this);
        }
    }

    @Override
    public void onAdStart(@NonNull BaseAd baseAd) {
    }

    @Override
    public void destroy() {
        super.destroy();
        setIcon(null);
        setMediaImage(null);
        mediaView = null;
        adChoicesView = null;

        // Unregistration is posted through AdsThreads instead of running inline; the cached views
        // are already cleared.
        AdsThreads.post(nativeAd::unregisterView);
    }
}

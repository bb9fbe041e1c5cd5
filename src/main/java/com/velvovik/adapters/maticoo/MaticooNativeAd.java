/*
 * Wraps a loaded Maticoo native ad as a MediatedNativeAd. The constructor copies the headline,
 * body, call to action, icon and media flags, turning empty strings into null.
 * createMediaContentView creates a single MediaView and reuses it. onRenderedInView fills that
 * view with media and registers the root and clickable views with the SDK, onViewImpression
 * records the display with the SDK, and destroy releases the SDK ad.
 */
package com.velvovik.adapters.maticoo;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.sdk.nativead.CASNativeAd;
import com.velvovik.sdk.nativead.CASNativeAdView;
import com.maticoo.sdk.ad.nativead.NativeAd;
import com.maticoo.sdk.ad.nativead.view.MediaView;
import com.maticoo.sdk.core.imp.nativead.MediaContentImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MaticooNativeAd extends MediatedNativeAd {

    public final NativeAd nativeAd;
    public MediaView mediaView;

    public MaticooNativeAd(@NotNull NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        String text = nativeAd.getHeadline();
        // An empty headline is stored as null so that it counts as absent; the body and call to
        // action below follow the same rule.
        if (text.length() == 0) text = null;
        setHeadline(text);

        text = nativeAd.getBody();
        if (text.length() == 0) text = null;
        setBody(text);

        text = nativeAd.getCallToAction();
        if (text.length() == 0) text = null;
        setCallToAction(text);

        Uri iconUri = null;
        text = nativeAd.getIcon().getUrl();
        // A null or empty icon URL leaves both the icon drawable and the icon URI unset; for
        // example, "" becomes null and then setIconUri(null) is called.
        if (text != null && text.length() == 0) text = null;
        if (text != null) {
            setIcon(nativeAd.getIcon().getDrawable());
            iconUri = Uri.parse(text);
        }
        setIconUri(iconUri);

        setAdLabel(null);
        NativeAd.MediaContent mediaContent = nativeAd.getMediaContent();
        String contentUrl = mediaContent.getContentUrl();
        // Media counts as present only when the content URL is non-null and non-empty.
        setHasMediaContent(contentUrl != null && contentUrl.length() != 0);
        // Content type 1 marks video media
        if (getHasMediaContent() && mediaContent instanceof MediaContentImpl) {
            // Only MediaContentImpl exposes a type, so other media content leaves the video flag
            // unchanged.
            setHasVideoContent(((MediaContentImpl) mediaContent).getType() == 1);
        }
    }

    @Nullable
    @Override
    public View createMediaContentView(@NotNull Context context) {
        MediaView mediaView = this.mediaView;
        // Returns the cached view, so the MediaView that gets rendered is the same one later
        // filled and registered in onRenderedInView.
        if (mediaView != null) return mediaView;
        return this.mediaView = new MediaView(context);
    }

    @Override
    public void onViewImpression(@NotNull View view) {
        super.onViewImpression(view);
        // The display is recorded with the SDK after the base class has handled the impression.
        nativeAd.recordDisplay(view);
    }

    @Override
    public void onRenderedInView(@NotNull ViewGroup root,
                                 @NotNull ViewGroup privacyView,
                                 @NotNull CASNativeAd nativeContentAd,
                                 @NotNull AdEventListener eventListener) {
        // If createMediaContentView was never called, mediaView is null, so no media content is
        // set and null is passed as the media view when registering.
        if (mediaView != null) mediaView.setMediaContent(nativeAd.getMediaContent());
        nativeAd.registerViewForInteraction(root, mediaView,
                ((CASNativeAdView) nativeContentAd).getClickableViews());
        overrideImpressionHandling(root);
    }

    @Override
    public void destroy() {
        super.destroy();
        nativeAd.destroy();
    }
}

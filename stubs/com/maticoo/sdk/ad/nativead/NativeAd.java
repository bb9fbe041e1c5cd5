// Stand-in for Maticoo's SDK class com.maticoo.sdk.ad.nativead.NativeAd, which no registry serves.
// Here it is the ad a native load answers with: text assets naming its unit id, a solid-colour icon
// and image media, both with addresses the stand-in names but never fetches. recordDisplay
// reports onAdDisplayed once; registerViewForInteraction makes the clickable views and the media
// view report onAdClicked when clicked; destroy releases them.
package com.maticoo.sdk.ad.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.maticoo.sdk.ad.nativead.view.MediaView;
import com.maticoo.sdk.core.imp.nativead.MediaContentImpl;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    private final String unitId;
    private NativeAdListener listener;
    private final Image icon;
    private final MediaContent mediaContent;
    private final List<View> registeredViews = new ArrayList<>();
    private boolean displayed;

    NativeAd(String unitId, NativeAdListener listener) {
        this.unitId = unitId;
        this.listener = listener;
        // The unit's icon is a solid colour; its media an image the stand-in names, not fetched.
        this.icon = new Image("maticoo://icon/" + unitId, new ColorDrawable(0xFF1A73E8));
        this.mediaContent = new MediaContentImpl(MediaContentImpl.TYPE_IMAGE, "maticoo://media/" + unitId);
    }

    public String getHeadline() {
        return "Ad " + unitId;
    }

    public String getBody() {
        return "Native ad for unit " + unitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void recordDisplay(View view) {
        NativeAdListener listener = this.listener;
        if (displayed || listener == null) return;
        displayed = true;
        listener.onAdDisplayed(unitId);
    }

    public void registerViewForInteraction(ViewGroup root, MediaView mediaView, List<View> clickableViews) {
        List<View> views = new ArrayList<>();
        if (clickableViews != null) views.addAll(clickableViews);
        if (mediaView != null) views.add(mediaView);
        for (View view : views) {
            if (view == null) continue;
            view.setOnClickListener(v -> {
                NativeAdListener listener = this.listener;
                if (listener != null) listener.onAdClicked(unitId);
            });
            registeredViews.add(view);
        }
    }

    public void destroy() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
        listener = null;
    }

    /** The ad's media: its URL, empty when there is none. */
    public interface MediaContent {
        String getContentUrl();
    }

    /** An image asset: its URL and loaded drawable. */
    public static final class Image {
        private final String url;
        private final Drawable drawable;

        Image(String url, Drawable drawable) {
            this.url = url;
            this.drawable = drawable;
        }

        public String getUrl() {
            return url;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}

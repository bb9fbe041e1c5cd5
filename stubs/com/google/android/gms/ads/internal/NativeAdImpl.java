// Part of the stand-in for Google Mobile Ads, which no registry serves here: its loaded native ad.
// Google's own ad has the headline "Ad <unit id>" and a solid colour as its main image; its click is
// the AdListener's click and opened, its impression (once, when registered on an attached
// NativeAdView) the AdListener's impression and a paid event (1000 micros, precise). A custom
// event's ad takes its assets from the adapter's NativeAdMapper; where the mapper overrides click
// handling or impression recording, the adapter's reports (Events) give them instead.
package com.google.android.gms.ads.internal;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Collections;
import java.util.List;

public final class NativeAdImpl extends NativeAd {
    private final AdListener listener;
    private final ResponseInfo responseInfo;
    /** The custom event's assets; null for Google's own ad. */
    private final NativeAdMapper mapper;
    private final String headline;
    private final Media media;
    private volatile OnPaidEventListener paidListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    private NativeAdImpl(AdListener listener, ResponseInfo responseInfo, NativeAdMapper mapper, String headline,
                         Media media) {
        this.listener = listener;
        this.responseInfo = responseInfo;
        this.mapper = mapper;
        this.headline = headline;
        this.media = media;
    }

    public static NativeAdImpl own(String adUnitId, ResponseInfo responseInfo, AdListener listener) {
        return new NativeAdImpl(listener, responseInfo, null, "Ad " + adUnitId,
                new Media(null, 1.91f, false, new ColorDrawable(0xFF3949AB)));
    }

    /** The main media: a custom event's view, or an image. */
    public static final class Media implements MediaContent {
        public final View view;
        private final float aspectRatio;
        private final boolean video;
        private final Drawable image;

        Media(View view, float aspectRatio, boolean video, Drawable image) {
            this.view = view;
            this.aspectRatio = aspectRatio;
            this.video = video;
            this.image = image;
        }

        @Override
        public float getAspectRatio() {
            return aspectRatio;
        }

        @Override
        public boolean hasVideoContent() {
            return video;
        }

        @Override
        public Drawable getMainImage() {
            return image;
        }
    }

    /** Whether the SDK handles a click on the ad's asset views. */
    public boolean handlesClicks() {
        return !destroyed && (mapper == null || !mapper.getOverrideClickHandling());
    }

    /** The user's click on an asset view. */
    public void click() {
        if (!handlesClicks()) return;
        listener.onAdClicked();
        listener.onAdOpened();
    }

    /** Records the impression once, unless the custom event records its own. */
    public void recordImpression() {
        if (destroyed || impressionRecorded || (mapper != null && mapper.getOverrideImpressionRecording())) return;
        impressionRecorded = true;
        impression();
    }

    private void impression() {
        listener.onAdImpression();
        OnPaidEventListener paid = paidListener;
        if (paid != null) paid.onPaidEvent(mapper == null ? AdEngine.ownValue() : AdEngine.mediatedValue());
    }

    @Override
    public String getHeadline() {
        return mapper != null ? mapper.getHeadline() : headline;
    }

    @Override
    public String getBody() {
        return mapper != null ? mapper.getBody() : "Native ad";
    }

    @Override
    public String getCallToAction() {
        return mapper != null ? mapper.getCallToAction() : "Open";
    }

    @Override
    public String getAdvertiser() {
        return mapper != null ? mapper.getAdvertiser() : "Google";
    }

    @Override
    public String getStore() {
        return mapper != null ? mapper.getStore() : null;
    }

    @Override
    public String getPrice() {
        return mapper != null ? mapper.getPrice() : null;
    }

    @Override
    public Double getStarRating() {
        return mapper != null ? mapper.getStarRating() : null;
    }

    @Override
    public Image getIcon() {
        return mapper != null ? mapper.getIcon() : null;
    }

    @Override
    public List<Image> getImages() {
        return Collections.emptyList();
    }

    @Override
    public MediaContent getMediaContent() {
        return media;
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    /** A custom event's reports for its native ad, turned into the AdListener's events on the main thread. */
    public static final class Events implements MediationNativeAdCallback {
        private final AdListener listener;
        private volatile NativeAdImpl ad;

        public Events(AdListener listener) {
            this.listener = listener;
        }

        /** The native ad made from the custom event's [mapper]. */
        public NativeAdImpl mapped(NativeAdMapper mapper, ResponseInfo responseInfo) {
            View view = mapper.getMediaView();
            ad = new NativeAdImpl(listener, responseInfo, mapper, null, view == null ? null
                    : new Media(view, mapper.getMediaContentAspectRatio(), mapper.hasVideoContent(), null));
            return ad;
        }

        private void onAd(Runnable event) {
            AdEngine.post(() -> {
                NativeAdImpl a = ad;
                if (a != null && !a.destroyed) event.run();
            });
        }

        @Override
        public void reportAdImpression() {
            onAd(() -> ad.impression());
        }

        @Override
        public void reportAdClicked() {
            onAd(listener::onAdClicked);
        }

        @Override
        public void onAdOpened() {
            onAd(listener::onAdOpened);
        }

        @Override
        public void onAdClosed() {
            onAd(listener::onAdClosed);
        }

        @Override
        public void onAdLeftApplication() {
        }
    }
}

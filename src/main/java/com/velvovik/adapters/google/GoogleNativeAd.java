/*
 * Presents a loaded Google native ad through the mediation native ad model and binds it into the
 * app's layout. onRenderedInView wraps the app's content view in Google's NativeAdView, registers
 * the asset views found on the CASNativeAdView and attaches nativeAd last, and onDetachFromView
 * undoes the wrapping. When wrapper holds a core ad that is itself a MediatedNativeAd, AdChoices
 * creation, rendering and detaching are also passed on to it, and its expiry makes this ad
 * expired.
 */
package com.velvovik.adapters.google;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.google.wrapper.AdapterBridge;
import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.sdk.nativead.CASMediaView;
import com.velvovik.sdk.nativead.CASNativeAd;
import com.velvovik.sdk.nativead.CASNativeAdView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import java.lang.ref.WeakReference;

import unnamed.AdError2;
import unnamed.AdLog;
import unnamed.DensityUtils;

public final class GoogleNativeAd extends MediatedNativeAd {

    public NativeAd nativeAd;
    public View mediaContentView;
    public AdapterBridge wrapper;

    /**
     * Null when there is no bridge, no core ad, or a core ad that is not a native ad.
     */
    @Nullable
    public MediatedNativeAd getMediatedAd() {
        AdapterBridge bridge = wrapper;
        MediationAd coreAd = bridge != null ? bridge.coreAd : null;
        return coreAd instanceof MediatedNativeAd ? (MediatedNativeAd) coreAd : null;
    }

    @NonNull
    @Override
    public View createAdChoicesContentView(@NonNull Context context) {
        MediatedNativeAd mediated = getMediatedAd();
        if (mediated != null)
            return mediated.createAdChoicesContentView(context);
        View adChoices = new com.google.android.gms.ads.nativead.AdChoicesView(context);
        // Square of 20dp
        int size = DensityUtils.roundToInt(context.getResources().getDisplayMetrics().density * 20.0F);
        // For example, a density of 2.75 gives a view of 55 by 55 px.
        adChoices.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        return adChoices;
    }

    @NonNull
    @Override
    public View createMediaContentView(@NonNull Context context) {
        // Built once and cached, so later calls and onRenderedInView see the same instance: a
        // Google MediaView when the ad has media content, otherwise the base class's view.
        if (mediaContentView != null) return mediaContentView;
        MediaContent mediaContent = nativeAd != null ? nativeAd.getMediaContent() : null;
        if (mediaContent != null) {
            com.google.android.gms.ads.nativead.MediaView mediaView =
                    new com.google.android.gms.ads.nativead.MediaView(context);
            mediaView.setMediaContent(mediaContent);
            mediaContentView = mediaView;
        } else {
            mediaContentView = super.createMediaContentView(context);
        }
        return mediaContentView;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Nulling nativeAd makes isExpired report true and makes onRenderedInView fail with
        // NOT_READY from then on.
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = null;
        // The bridge's core ad is destroyed too, and the bridge is dropped so getMediatedAd
        // returns null.
        if (wrapper != null) wrapper.coreAd.destroy();
        wrapper = null;
    }

    @Override
    public boolean isExpired() {
        // A destroyed ad counts as expired; otherwise the ad is expired only when the bridge's
        // core ad says so, and that case is logged at level 3 if the listener allows it.
        if (super.isExpired() || nativeAd == null) return true;
        MediationAd baseAd = wrapper != null ? wrapper.coreAd : null;
        if (baseAd == null || !baseAd.isExpired()) return false;
        AdEventListener listener = getListener();
        if (listener != null && AdLog.isLoggable(listener, 3))
            AdLog.log(listener, getSourceName() + ": Content in Wrapper is Expired", 3);
        return true;
    }

    @Override
    public void onDetachFromView(@NonNull ViewGroup container, @NonNull ViewGroup content,
                                 @NonNull CASNativeAd casAd) {
        super.onDetachFromView(container, content, casAd);
        // Relies on the layout built by onRenderedInView, where the NativeAdView wrapper is the
        // container's first child; without it nothing is undone.
        View googleView = container.getChildAt(0);
        com.google.android.gms.ads.nativead.NativeAdView bridge
                = googleView instanceof com.google.android.gms.ads.nativead.NativeAdView ?
                (com.google.android.gms.ads.nativead.NativeAdView) googleView : null;
        if (bridge == null) return;
        // Errors from the mediated ad are swallowed so the view tree below is still restored.
        try {
            MediatedNativeAd mediated = getMediatedAd();
            if (mediated != null)
                mediated.onDetachFromView(bridge, content, casAd);
        } catch (Throwable ignore) {
        }
        container.removeView(bridge);
        // content still sits inside the wrapper, and an Android view may have only one parent, so
        // it is detached before going back into the container.
        ViewParent parent = content.getParent();
        ViewGroup prevParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (prevParent != null) prevParent.removeView(content);
        container.addView(content);
    }

    @Override
    public void onRenderedInView(@NonNull ViewGroup container, @NonNull ViewGroup content,
                                 @NonNull CASNativeAd casAd, @NonNull AdEventListener listener) {
        // Without a Google ad, whether never set or already destroyed, the show fails at once and
        // the layout is left unchanged.
        if (nativeAd == null) {
            listener.onAdShowFailed(AdError2.NOT_READY, this);
            return;
        }
        // Wrap the content into Google's NativeAdView to register the asset views
        container.removeView(content);
        com.google.android.gms.ads.nativead.NativeAdView bridge =
                new com.google.android.gms.ads.nativead.NativeAdView(container.getContext());
        bridge.addView(content);
        container.addView(bridge);

        // The cast requires casAd to be a CASNativeAdView, and only asset views that exist are
        // registered with the wrapper.
        CASNativeAdView binder = (CASNativeAdView) casAd;
        if (binder.getHeadlineView() != null)
            bridge.setHeadlineView(binder.getHeadlineView());
        if (binder.getBodyView() != null)
            bridge.setBodyView(binder.getBodyView());
        if (binder.getCallToActionView() != null)
            bridge.setCallToActionView(binder.getCallToActionView());
        if (binder.getIconView() != null)
            bridge.setIconView(binder.getIconView());
        if (binder.getAdvertiserView() != null)
            bridge.setAdvertiserView(binder.getAdvertiserView());
        if (binder.getStoreView() != null)
            bridge.setStoreView(binder.getStoreView());
        if (binder.getPriceView() != null)
            bridge.setPriceView(binder.getPriceView());
        if (binder.getStarRatingView() != null)
            bridge.setStarRatingView(binder.getStarRatingView());
        ViewGroup adChoicesView = binder.getAdChoicesView();
        // Only a Google AdChoicesView placed as the first child of the AdChoices container, like
        // the one createAdChoicesContentView builds, is registered.
        View adChoicesProvided = adChoicesView != null ? adChoicesView.getChildAt(0) : null;
        if (adChoicesProvided instanceof com.google.android.gms.ads.nativead.AdChoicesView)
            bridge.setAdChoicesView((com.google.android.gms.ads.nativead.AdChoicesView) adChoicesProvided);

        ViewGroup media = binder.getMediaView();
        CASMediaView casMediaView = media instanceof CASMediaView ? (CASMediaView) media : null;
        // Media is registered only when the app uses a CASMediaView and createMediaContentView has
        // already run; a Google MediaView becomes the media view and an ImageView becomes the
        // image view.
        if (casMediaView != null && mediaContentView != null) {
            if (mediaContentView instanceof com.google.android.gms.ads.nativead.MediaView) {
                com.google.android.gms.ads.nativead.MediaView mediaView =
                        (com.google.android.gms.ads.nativead.MediaView) mediaContentView;
                bridge.setMediaView(mediaView);
                // The app's scale type is copied unless it is CENTER_INSIDE, in which case the
                // MediaView keeps its own.
                if (casMediaView.getImageScaleType() != ImageView.ScaleType.CENTER_INSIDE)
                    mediaView.setImageScaleType(casMediaView.getImageScaleType());
            } else if (mediaContentView instanceof ImageView) {
                bridge.setImageView((ImageView) mediaContentView);
            }
        }

        if (wrapper != null) {
            // The listener is held weakly on the bridge before the mediated ad renders into the
            // same wrapper.
            wrapper.listenerRef = new WeakReference<>(listener);
            MediatedNativeAd mediated = getMediatedAd();
            if (mediated != null)
                mediated.onRenderedInView(bridge, content, casAd, listener);
        }

        // Attached last, after every asset view has been registered on the wrapper.
        bridge.setNativeAd(nativeAd);
    }
}

/*
 * Wraps one loaded AppLovin MAX native ad as a MediatedNativeAd for rendering in a CAS native
 * view. The constructor copies text, rating, images and flags from the MAX native ad, then lets
 * the mediated ad inside a NativeMaxAd override them. onRenderedInView maps the caller's
 * CASNativeAdView child views to ids in a MaxNativeAdViewBinder, puts a new CasNativeAdView into
 * the container and asks the owner's loader to render; onDetachFromView undoes that and puts
 * rootView back. Expiry and every view method depend on maxAd, which destroy clears and returns to
 * the owner's loader.
 */
package com.velvovik.adapters.applovin;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.velvovik.adapters.applovin.core.NativeAdapter;
import com.velvovik.adapters.applovin.core.NativeMaxAd;
import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.sdk.nativead.CASNativeAd;
import com.velvovik.sdk.nativead.CASNativeAdView;

import java.lang.ref.WeakReference;

import unnamed.AdError2;
import unnamed.AdLog;
import unnamed.DensityUtils;

public final class NativeAd2 extends MediatedNativeAd {

    /**
     * Supplies the loader that renders and destroys the MAX ad.
     */
    public final CasNativeAdListener owner;
    /**
     * Null after destroy; the view methods then fall back or report not ready, and isExpired
     * returns true.
     */
    public MaxAd maxAd;

    public NativeAd2(@NonNull MaxNativeAd nativeAd, @NonNull MaxAd maxAd,
              @NonNull CasNativeAdListener loader) {
        super();
        this.owner = loader;
        this.maxAd = maxAd;
        setHeadline(nativeAd.getTitle());
        setBody(nativeAd.getBody());
        setAdvertiser(nativeAd.getAdvertiser());
        setCallToAction(nativeAd.getCallToAction());
        setStarRating(nativeAd.getStarRating());
        // Defaults to "Ad" unless the inner mediated ad of a NativeMaxAd supplies its own label
        // below.
        setAdLabel("Ad");
        setMediaContentAspectRatio(nativeAd.getMediaContentAspectRatio());
        setMediaContentHeightRequired(0);
        // Video is assumed when a media view exists and media content starts equal to it; a main
        // image below also marks media content present.
        setHasVideoContent(nativeAd.getMediaView() != null);
        setHasMediaContent(getHasVideoContent());
        setHasAdChoices(nativeAd.getOptionsView() != null);

        MaxNativeAd.MaxNativeAdImage icon = nativeAd.getIcon();
        if (icon != null) {
            setIcon(icon.getDrawable());
            setIconUri(icon.getUri());
        }
        MaxNativeAd.MaxNativeAdImage image = nativeAd.getMainImage();
        if (image != null) {
            setMediaImage(image.getDrawable());
            setMediaImageUri(image.getUri());
            setHasMediaContent(true);
        }
        // For a NativeMaxAd, the inner mediated ad's video flag, media height, reviews, label,
        // price and store replace the values above; ad choices are replaced only when its value is
        // non-null.
        if (nativeAd instanceof NativeMaxAd) {
            MediatedNativeAd mediationAd = ((NativeMaxAd) nativeAd).mediationAd;
            setHasVideoContent(mediationAd.getHasVideoContent());
            setMediaContentHeightRequired(mediationAd.getMediaContentHeightRequired());
            setReviewCount(mediationAd.getReviewCount());
            setAdLabel(mediationAd.getAdLabel());
            setPrice(mediationAd.getPrice());
            setStore(mediationAd.getStore());

            Boolean choices = mediationAd.getHasAdChoices();
            if (choices != null) {
                setHasAdChoices(choices);
            }
        }
    }

    @Nullable
    @Override
    public View createAdChoicesContentView(@NonNull Context context) {
        // The options view is removed from any current parent, with errors ignored, and placed in
        // a new FrameLayout 15 dp square, e.g. 30 by 30 px at density 2.0.
        if (maxAd != null) {
            MaxNativeAd maxNativeAd = maxAd.getNativeAd();
            View optionsView = maxNativeAd != null ? maxNativeAd.getOptionsView() : null;
            if (optionsView != null) {
                try {
                    ViewParent parent = optionsView.getParent();
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (viewGroup != null) viewGroup.removeView(optionsView);
                } catch (Throwable ignored) {
                }
                FrameLayout parentView = new FrameLayout(context);
                parentView.addView(optionsView);
                int imageSize = DensityUtils.roundToInt(
                        context.getResources().getDisplayMetrics().density * 15.0F);
                parentView.setLayoutParams(new FrameLayout.LayoutParams(imageSize, imageSize));
                return parentView;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public View createMediaContentView(@NonNull Context context) {
        MaxAd maxAd = this.maxAd;
        if (maxAd != null) {
            MaxNativeAd maxNativeAd = maxAd.getNativeAd();
            View mediaView = maxNativeAd != null ? maxNativeAd.getMediaView() : null;
            // Without a MAX media view the base class supplies the view.
            if (mediaView != null) return mediaView;
        }
        return super.createMediaContentView(context);
    }

    @Override
    public final void destroy() {
        super.destroy();
        MaxAd maxAd = this.maxAd;
        // The field is cleared before the ad goes back to the loader, so a repeated destroy does
        // nothing.
        if (maxAd != null) {
            this.maxAd = null;
            owner.loader.destroy(maxAd);
        }
    }

    @Override
    public final boolean isExpired() {
        // Expired when the base says so, when the MAX ad or its native ad is missing (logged at
        // debug level), when the native ad is expired, or when the inner mediated ad of a
        // NativeMaxAd is expired.
        if (super.isExpired()) return true;
        MaxAd maxAd = this.maxAd;
        MaxNativeAd maxNativeAd = maxAd != null ? maxAd.getNativeAd() : null;
        if (maxNativeAd == null) {
            AdEventListener listener = getListener();
            if (listener != null) {
                String error;
                // The log tells apart a destroyed adapter from a MAX ad that has no native ad.
                if (this.maxAd == null) error = "AL Ad Info not found";
                else error = "AL Native Ad not found";
                if (AdLog.isLoggable(listener, android.util.Log.DEBUG)) {
                    AdLog.log(listener, getSourceName() + ": " + error, android.util.Log.DEBUG);
                }
            }
            return true;
        }
        if (maxNativeAd.isExpired()) return true;

        if (maxNativeAd instanceof NativeMaxAd) {
            MediatedNativeAd mediationAd = ((NativeMaxAd) maxNativeAd).mediationAd;
            if (mediationAd.isExpired()) {
                AdEventListener listener = getListener();
                if (listener != null && AdLog.isLoggable(listener, android.util.Log.DEBUG)) {
                    AdLog.log(listener, getSourceName() + ": Content in Wrapper is Expired",
                            android.util.Log.DEBUG);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns NO_ID for null and gives a view without an id a generated one, so the binder can
     * find each view by id; the view's id is changed in place.
     */
    public static int ensureViewId(View view) {
        if (view == null) return View.NO_ID;
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
        return view.getId();
    }

    @Override
    public final void onDetachFromView(@NonNull ViewGroup container,
                                       @NonNull ViewGroup rootView,
                                       @NonNull CASNativeAd nativeAd) {
        super.onDetachFromView(container, rootView, nativeAd);
        // Acts only when the container's first child is a CasNativeAdView, the view added by
        // onRenderedInView.
        View child = container.getChildAt(0);
        CasNativeAdView adView = child instanceof CasNativeAdView ? (CasNativeAdView) child : null;
        if (adView == null) return;
        MaxAd maxAd = this.maxAd;
        MaxNativeAd maxNativeAd = maxAd != null ? maxAd.getNativeAd() : null;
        if (maxNativeAd instanceof NativeMaxAd) {
            // A failure in the inner detach is logged, not thrown, so the view swap below still
            // runs.
            try {
                ((NativeMaxAd) maxNativeAd).mediationAd.onDetachFromView(adView, rootView,
                        nativeAd);
            } catch (Throwable e) {
                Log.e("CAS.AI", "onDetachFromView failed", e);
            }
        }
        // Reverses rendering: the wrapper view leaves the container, rootView is removed from any
        // parent and added back to the container.
        container.removeView(adView);
        ViewParent parent = rootView.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) viewGroup.removeView(rootView);
        container.addView(rootView);
    }

    @Override
    public final void onRenderedInView(@NonNull ViewGroup container, @NonNull ViewGroup rootView,
                                       @NonNull CASNativeAd nativeAd, @NonNull AdEventListener listener) {
        MaxAd maxAd = this.maxAd;
        MaxNativeAd maxNativeAd = maxAd != null ? maxAd.getNativeAd() : null;
        // A destroyed adapter or a MAX ad without native content fails the show as NOT_READY.
        if (maxNativeAd == null) {
            listener.onAdShowFailed(AdError2.NOT_READY, this);
            return;
        }

        // rootView leaves the container because the binder is built around it and the new
        // CasNativeAdView is added in its place.
        container.removeView(rootView);

        // The CASNativeAd must be a CASNativeAdView, or this cast throws ClassCastException.
        CASNativeAdView nativeAdView = (CASNativeAdView) nativeAd;
        MaxNativeAdViewBinder.Builder builder = new MaxNativeAdViewBinder.Builder(rootView)
                .setTitleTextViewId(ensureViewId(nativeAdView.getHeadlineView()))
                .setBodyTextViewId(ensureViewId(nativeAdView.getBodyView()))
                .setCallToActionButtonId(ensureViewId(nativeAdView.getCallToActionView()))
                .setAdvertiserTextViewId(ensureViewId(nativeAdView.getAdvertiserView()))
                .setIconImageViewId(ensureViewId(nativeAdView.getIconView()))
                .setMediaContentViewGroupId(ensureViewId(nativeAdView.getMediaView()));
        ViewGroup adChoicesView = nativeAdView.getAdChoicesView();
        // Ad choices are bound through the first child of the ad choices container, or NO_ID when
        // there is no container or child.
        MaxNativeAdViewBinder binder = builder
                .setOptionsContentViewGroupId(ensureViewId(adChoicesView != null ? adChoicesView.getChildAt(0) : null))
                .build();
        CasNativeAdView unityNativeAdView = new CasNativeAdView(binder, container.getContext());
        container.addView(unityNativeAdView);
        // On a successful render of a NativeMaxAd, an inner listener that is a NativeAdapter gets
        // a weak reference to the caller's listener, then the inner ad is told it was rendered; a
        // failed render is only logged, with no show failure reported.
        if (this.owner.loader.render(unityNativeAdView, maxAd)) {
            if (maxNativeAd instanceof NativeMaxAd) {
                MediatedNativeAd mediationAd = ((NativeMaxAd) maxNativeAd).mediationAd;
                AdEventListener otherListener = mediationAd.getListener();
                NativeAdapter adapter = otherListener instanceof NativeAdapter ?
                        (NativeAdapter) otherListener : null;
                if (adapter != null) {
                    adapter.adapterRef = new WeakReference<>(listener);
                }
                mediationAd.onRenderedInView(unityNativeAdView, rootView, nativeAd, listener);
            }
            return;
        }
        Log.e("CAS.AI", "Internal AppLovinSdk native ad render exception");
    }
}

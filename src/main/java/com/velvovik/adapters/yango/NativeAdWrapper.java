/*
 * Converts a loaded Yandex native ad into the mediation layer's native ad model and binds it to
 * the layout that layer renders. The constructor copies text, images, rating and media facts from
 * the ad's assets and registers for click and impression events. createAdChoicesContentView and
 * createMediaContentView supply the network's own views. onRenderedInView wraps the rendered
 * layout in a NativeAdView and binds each asset view through a NativeAdViewBinder. A failed bind
 * is reported as a show failure, and destroy detaches the event listener.
 */
package com.velvovik.adapters.yango;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.sdk.nativead.CASNativeAd;
import com.velvovik.sdk.nativead.CASNativeAdView;
import com.yandex.mobile.ads.common.AdBindingResult;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdAssets;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdImage;
import com.yandex.mobile.ads.nativeads.NativeAdMedia;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;
import com.yandex.mobile.ads.nativeads.NativeAdWarning;

import java.util.Objects;

import unnamed.AdError2;
import unnamed.DensityUtils;
import unnamed.Assertions;
import unnamed.Objects2;

public final class NativeAdWrapper extends MediatedNativeAd implements NativeAdEventListener {

    public final NativeAd nativeAd;
    /**
     * Created lazily by createMediaContentView and reused; onRenderedInView passes whatever is
     * stored at that moment, which is null if that method never ran or there was no media content.
     */
    public MediaView mediaView;

    public NativeAdWrapper(NativeAd ad, Context context) {
        nativeAd = ad;
        ad.setNativeAdEventListener(this);
        setCreativeId(YangoAdUtils.extractCreativeId(ad.getAdInfo()));
        NativeAdAssets assets = ad.getAdAssets();
        setHeadline(assets.getTitle());
        setAdvertiser(assets.getDomain());
        setAdLabel(assets.getSponsored());
        setCallToAction(assets.getCallToAction());
        setPrice(assets.getPrice());
        // A warning text takes the place of the body
        NativeAdWarning warning = assets.getWarning();
        String body = warning != null ? warning.getValue() : null;
        setBody(body != null ? body : assets.getBody());
        NativeAdImage icon = assets.getIcon();
        if (icon != null) {
            Drawable iconDrawable = icon.getDrawable();
            if (iconDrawable != null) setIcon(iconDrawable);
        }
        NativeAdImage image = assets.getImage();
        if (image != null) {
            Drawable imageDrawable = image.getDrawable();
            if (imageDrawable != null) setMediaImage(imageDrawable);
        }
        // Ad choices is offered only when the network allows feedback; createAdChoicesContentView
        // checks the same flag.
        setHasAdChoices(ad.getAdAssets().isFeedbackAvailable());
        // Defaults before the media checks: no media content and no required height.
        setHasMediaContent(false);
        setMediaContentHeightRequired(0);
        NativeAdMedia nativeAdMedia = assets.getMedia();
        if (nativeAdMedia != null) {
            setHasMediaContent(true);
            setHasVideoContent(nativeAdMedia.getHasVideo());
            setMediaContentAspectRatio(nativeAdMedia.getAspectRatio());
        } else {
            // Without network media, a static image still counts as media content, with the aspect
            // ratio taken from its intrinsic size; 1200 by 628 pixels gives about 1.91.
            Drawable imageDrawable = getMediaImage();
            if (imageDrawable != null) {
                setHasMediaContent(true);
                setMediaContentAspectRatio((float) imageDrawable.getIntrinsicWidth() / imageDrawable.getIntrinsicHeight());
            }
        }
        Float rating = assets.getRating();
        // The Float rating is widened to Double, and a missing rating stays null.
        setStarRating(rating != null ? (double) rating : null);
        setReviewCount(assets.getReviewCount());
    }

    @Override
    public View createAdChoicesContentView(Context context) {
        if (nativeAd.getAdAssets().isFeedbackAvailable()) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The view is 15 by 18 density-independent pixels, rounded to whole pixels; at density
            // 2.0 that is 30 by 36.
            float density = context.getResources().getDisplayMetrics().density;
            imageView.setLayoutParams(
                    new FrameLayout.LayoutParams(DensityUtils.roundToInt(density * 15.0f),
                    DensityUtils.roundToInt(18.0f * density)));
            return imageView;
        }
        // Without feedback no ad choices view is supplied.
        return null;
    }

    @Override
    public View createMediaContentView(Context context) {
        MediaView mediaView = this.mediaView;
        // Returns null when there is no media content; otherwise the same MediaView is returned on
        // every call.
        if (mediaView == null && getHasMediaContent()) {
            mediaView = new MediaView(context);
            this.mediaView = mediaView;
        }
        return mediaView;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the listener so the ad no longer calls back into a destroyed wrapper.
        nativeAd.setNativeAdEventListener(null);
    }

    @Override
    public void onAdClicked() {
        AdEventListener eventListener = getListener();
        if (eventListener != null) eventListener.onAdClicked(this);
    }

    @Override
    public void onImpression(ImpressionData impressionData) {
        YangoAdUtils.reportImpression(this, impressionData);
    }

    @Override
    public void onRenderedInView(ViewGroup viewContainer, ViewGroup nativeView,
                                 CASNativeAd mediationNativeInfo, AdEventListener adEventListener) {
        viewContainer.getClass();
        nativeView.getClass();
        mediationNativeInfo.getClass();
        adEventListener.getClass();

        // The network requires its own view to wrap the rendered layout
        NativeAdView adView = new NativeAdView(Objects.requireNonNull(viewContainer.getContext()));
        // The rendered layout is removed from the container and placed inside the NativeAdView,
        // which is then added to the container in its place.
        viewContainer.removeView(nativeView);
        adView.addView(nativeView);
        viewContainer.addView(adView);

        // The cast requires the rendered info to be a CASNativeAdView; any other type throws
        // ClassCastException.
        CASNativeAdView casNativeView = (CASNativeAdView) mediationNativeInfo;
        NativeAdViewBinder.Builder builder = new NativeAdViewBinder.Builder(adView)
                .setTitleView(casNativeView.getHeadlineView())
                .setDomainView(casNativeView.getAdvertiserView())
                .setCallToActionView(casNativeView.getCallToActionView())
                .setPriceView(casNativeView.getPriceView())
                .setSponsoredView(casNativeView.getAdLabelView())
                .setReviewCountView(casNativeView.getReviewCountView())
                .setIconView(casNativeView.getIconView())
                .setMediaView(mediaView);

        ViewGroup adChoicesView = casNativeView.getAdChoicesView();
        // Only an ImageView that is the first child of the ad choices container is used as the
        // feedback view; anything else binds no feedback view.
        View feedbackView = adChoicesView != null ? adChoicesView.getChildAt(0) : null;
        builder.setFeedbackView(feedbackView instanceof ImageView ? (ImageView) feedbackView : null);

        TextView bodyView = casNativeView.getBodyView();
        if (bodyView != null) {
            CharSequence text = bodyView.getText();
            String body = text != null ? text.toString() : null;
            NativeAdWarning warning = nativeAd.getAdAssets().getWarning();
            // The body view shows the warning text when the constructor put a warning in place of
            // the body, so matching text binds it as the warning view and any other text binds it
            // as the body.
            if (Objects2.areEqual(body, warning != null ? warning.getValue() : null)) {
                builder.setWarningView(bodyView);
            } else {
                builder.setBodyView(bodyView);
            }
        }

        AdBindingResult bindNativeAd = nativeAd.bindNativeAd(builder.build());

        if (bindNativeAd instanceof AdBindingResult.Success) {
            // The wrapper view is made visible only after a successful bind.
            adView.setVisibility(View.VISIBLE);
            return;
        }
        if (bindNativeAd instanceof AdBindingResult.Failure) {
            String blankName = ((AdBindingResult.Failure) bindNativeAd).getMissingAssetName();
            // A missing asset gives code 2 with its name in the message; otherwise the message
            // comes from the failure's exception.
            adEventListener.onAdShowFailed(blankName != null
                            ? new AdError2(2, "Missing asset view for ".concat(blankName))
                            : new AdError2(((AdBindingResult.Failure) bindNativeAd).getException().getMessage()),
                    this);
            return;
        }
        // Reached only for a result that is neither Success nor Failure.
        Assertions.fail();
    }

}

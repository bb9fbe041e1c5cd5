/*
 * Maps an InMobi native ad into the core native ad model. The constructor copies InMobi's text
 * fields and flags, then refines rating, price, store, media image and aspect ratio from the JSON
 * ad content. Rendering registers the inflated views with InMobi for tracking, and detaching
 * unregisters them. destroy releases the InMobi object after the base class. The ad also counts as
 * expired once InMobi stops reporting it ready.
 */
package com.velvovik.adapters.inmobi;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.sdk.nativead.CASNativeAd;
import com.velvovik.sdk.nativead.CASNativeAdView;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.ads.nativeAd.InMobiNativeImage;
import com.inmobi.media.ads.nativeAd.InMobiNativeViewData;

import org.json.JSONObject;

import unnamed.DensityUtils;
import unnamed.NumberParser;

public final class InMobiNativeAd extends MediatedNativeAd {

    public final InMobiNative inMobiNative;

    public InMobiNativeAd(@NonNull InMobiNative inMobiNative) {
        super();
        this.inMobiNative = inMobiNative;

        setHeadline(inMobiNative.getAdTitle());
        setBody(inMobiNative.getAdDescription());
        setCallToAction(inMobiNative.getCtaText());
        setAdvertiser(inMobiNative.getAdvertiserName());
        // This rating is provisional; if the JSON content is non-empty, its "rating" value
        // replaces it, even with null.
        setStarRating((double) inMobiNative.getAdRating());
        setHasVideoContent(inMobiNative.isVideo());
        // The AdChoices flag follows whether InMobi supplies an AdChoices icon view.
        setHasAdChoices(inMobiNative.getAdChoiceIcon() != null);

        InMobiNativeImage adIcon = inMobiNative.getAdIcon();
        if (adIcon != null) {
            String iconUrl = adIcon.getUrl();
            if (iconUrl != null) {
                setIconUri(Uri.parse(iconUrl));
            }
        }

        // default aspect ratio
        setMediaContentAspectRatio(1.9050859F);
        // Aspect ratio sources in order, where the last applied wins: the default, the media
        // view's layout params, the screenshots ratio, then the video ratio. A 600 by 300 layout
        // gives 2.0; a height of zero or less is skipped.
        View mediaView = inMobiNative.getMediaView();
        if (mediaView != null) {
            ViewGroup.LayoutParams params = mediaView.getLayoutParams();
            if (params != null) {
                if (params.height > 0) {
                    setMediaContentAspectRatio(params.width / (float) params.height);
                }
            }
        }

        JSONObject content = inMobiNative.getAdContent();
        if (content != null && content.length() > 0) {
            Object rating = content.opt("rating");
            // A missing "rating" key sets null, and a value that does not parse as a number goes
            // through toNumberOrNull. A missing "price" key also sets null.
            setStarRating(rating != null ? NumberParser.toNumberOrNull(rating.toString()) : null);
            Object price = content.opt("price");
            setPrice(price != null ? price.toString() : null);
            // Only the presence of the key matters; its value is not read.
            if (content.has("package_name")) {
                setStore("Google Play");
            }

            JSONObject screenshots = content.optJSONObject("screenshots");
            if (screenshots != null) {
                // optDouble gives NaN when the key is missing or not numeric, so the current ratio
                // is kept.
                double aspectRatio = screenshots.optDouble("aspectRatio");
                if (!Double.isNaN(aspectRatio))
                    setMediaContentAspectRatio((float) aspectRatio);

                Object url = screenshots.opt("url");
                String urlText = url != null ? url.toString() : null;
                // A missing or empty url sets the media image URI to null.
                setMediaImageUri(urlText != null && urlText.length() > 0 ? Uri.parse(urlText) : null);
            }

            // The video ratio is read only for video ads and comes last, so it overrides the
            // screenshots ratio.
            if (getHasVideoContent()) {
                JSONObject video = content.optJSONObject("video");
                if (video != null) {
                    double aspectRatio = video.optDouble("aspectRatio");
                    if (!Double.isNaN(aspectRatio))
                        setMediaContentAspectRatio((float) aspectRatio);
                }
            }
        }
    }

    @Override
    public boolean isExpired() {
        return super.isExpired() || !inMobiNative.isReady();
    }

    @Nullable
    @Override
    public View createAdChoicesContentView(@NonNull Context context) {
        View adChoiceIcon = inMobiNative.getAdChoiceIcon();
        if (adChoiceIcon != null) {
            // The icon is sized 20 by 15 dp in pixels; at density 2.0 that is 40 by 30. A null
            // icon is returned unchanged.
            float density = context.getResources().getDisplayMetrics().density;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    DensityUtils.roundToInt(20.0f * density),
                    DensityUtils.roundToInt(15.0f * density));
            adChoiceIcon.setLayoutParams(params);
        }
        return adChoiceIcon;
    }

    @Nullable
    @Override
    public View createMediaContentView(@NonNull Context context) {
        // This is the same InMobi media view whose layout params set the initial aspect ratio.
        return inMobiNative.getMediaView();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The base class is destroyed first, then the InMobi native object.
        inMobiNative.destroy();
    }

    @Override
    public void onDetachFromView(@NonNull ViewGroup rootInflated, @NonNull ViewGroup viewAdInflated, @NonNull CASNativeAd inflatedAdView) {
        super.onDetachFromView(rootInflated, viewAdInflated, inflatedAdView);
        // Tracking is removed after the base detach, undoing the registration made in
        // onRenderedInView.
        inMobiNative.unTrackViews();
    }

    @Override
    public void onRenderedInView(@NonNull ViewGroup rootInflated, @NonNull ViewGroup viewAdInflated, @NonNull CASNativeAd inflatedAdView, @NonNull AdEventListener eventListener) {
        // The inflated view must be a CASNativeAdView; its headline, call to action, advertiser,
        // rating, body and icon views are registered under rootInflated.
        CASNativeAdView nativeAdView = (CASNativeAdView) inflatedAdView;

        InMobiNativeViewData.Builder viewsData = new InMobiNativeViewData.Builder(rootInflated);
        InMobiNativeViewData.Builder trackedViews = viewsData.setTitleView(nativeAdView.getHeadlineView())
                .setCTAView(nativeAdView.getCallToActionView())
                .setAdvertiserView(nativeAdView.getAdvertiserView())
                .setRatingView(nativeAdView.getStarRatingView())
                .setDescriptionView(nativeAdView.getBodyView())
                .setIconView(nativeAdView.getIconView());

        inMobiNative.registerViewForTracking(trackedViews.build());
    }
}

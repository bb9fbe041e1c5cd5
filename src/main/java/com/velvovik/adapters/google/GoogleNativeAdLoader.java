/*
 * Receives a loaded Google native ad, copies its assets into a new GoogleNativeAd and completes
 * the pending load request with it. Media comes from the ad's MediaContent when present, else from
 * its first image. When response info and a request exist, AdapterUtils.applyLoadedAd returns a
 * bridge whose mediated native ad then overrides the media, label and AdChoices fields. Setting
 * mediationAd and registering as paid-event listener lets GoogleAdListener route clicks,
 * impressions and revenue to the new ad.
 */
package com.velvovik.adapters.google;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.velvovik.adapters.google.core.AdapterUtils;
import com.velvovik.adapters.google.wrapper.AdapterBridge;
import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.MediationRequest;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;


public final class GoogleNativeAdLoader extends GoogleAdListener implements NativeAd.OnNativeAdLoadedListener {

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd ad) {
        MediationRequest request = this.loadRequest;
        // A callback with no pending request is ignored, for example after a failure has already
        // cleared it; the request must be an AdLoadRequest for the cast below.
        if (request == null) return;
        AdLoadRequest loadedAdRequest = (AdLoadRequest) request;

        GoogleNativeAd unified = new GoogleNativeAd();
        unified.nativeAd = ad;
        unified.setHeadline(ad.getHeadline());
        unified.setBody(ad.getBody());
        unified.setCallToAction(ad.getCallToAction());
        unified.setStarRating(ad.getStarRating());
        unified.setAdvertiser(ad.getAdvertiser());
        unified.setStore(ad.getStore());
        unified.setPrice(ad.getPrice());
        unified.setAdLabel("Ad");
        NativeAd.Image icon = ad.getIcon();
        if (icon != null) {
            unified.setIcon(icon.getDrawable());
            unified.setIconUri(icon.getUri());
        }
        unified.setHasAdChoices(true);

        // Starts with no media, and each branch below turns it on only when it finds content.
        unified.setHasMediaContent(false);
        MediaContent googleMediaContent = ad.getMediaContent();
        if (googleMediaContent != null) {
            unified.setMediaContentAspectRatio(googleMediaContent.getAspectRatio());
            unified.setHasVideoContent(googleMediaContent.hasVideoContent());
            unified.setHasMediaContent(true);
            unified.setMediaImage(googleMediaContent.getMainImage());
        } else {
            NativeAd.Image googleImage = kotlin.collections.CollectionsKt.firstOrNull(ad.getImages());
            if (googleImage != null) { // Use the first image of the list
                unified.setHasMediaContent(true);
                unified.setMediaImage(googleImage.getDrawable());
                unified.setMediaImageUri(googleImage.getUri());
                unified.setMediaContentAspectRatio((float) googleImage.getScale());

                // A scale of 0 or 1 is taken as giving no useful ratio, so the drawable's
                // intrinsic size is used instead; for example, 1200 by 600 px gives 2.0.
                if (unified.getMediaContentAspectRatio() == 0.0f || unified.getMediaContentAspectRatio() == 1.0f) {
                    Drawable imageDrawable = unified.getMediaImage();
                    if (imageDrawable != null)
                        unified.setMediaContentAspectRatio((float) imageDrawable.getIntrinsicWidth()
                                / imageDrawable.getIntrinsicHeight());
                }
            }
        }

        // 120 when the media is video, 0 otherwise; replaced below when a mediated ad is present.
        unified.setMediaContentHeightRequired(unified.getHasVideoContent() ? 120 : 0);

        AdapterBridge wrapper;
        ResponseInfo info = ad.getResponseInfo();
        MediationRequest currentRequest = this.loadRequest;
        if (info != null && currentRequest != null) {
            wrapper = AdapterUtils.applyLoadedAd(unified, this, info, currentRequest);
        } else {
            wrapper = null;
        }
        // Clearing loadRequest ends the load, so a later onAdFailedToLoad is reported as a show
        // failure on unified.
        this.wrapper = wrapper;
        this.mediationAd = unified;
        this.loadRequest = null;
        unified.wrapper = wrapper;

        MediatedNativeAd mediatedAd = unified.getMediatedAd();
        // Values from the mediated native ad win over those taken from the Google ad; a null label
        // falls back to Ad, and a null AdChoices flag keeps true.
        if (mediatedAd != null) {
            unified.setMediaContentHeightRequired(mediatedAd.getMediaContentHeightRequired());
            unified.setMediaContentAspectRatio(mediatedAd.getMediaContentAspectRatio());
            unified.setHasMediaContent(mediatedAd.getHasMediaContent());
            unified.setMediaImage(mediatedAd.getMediaImage());
            unified.setMediaImageUri(mediatedAd.getMediaImageUri());
            unified.setReviewCount(mediatedAd.getReviewCount());
            String label = mediatedAd.getAdLabel();
            unified.setAdLabel(label != null ? label : "Ad");
            Boolean isChoiceIcon = mediatedAd.getHasAdChoices();
            if (isChoiceIcon != null) unified.setHasAdChoices(isChoiceIcon);
        }

        // The same loader object receives revenue events for the ad it just built.
        ad.setOnPaidEventListener(this);
        loadedAdRequest.onLoaded(unified);
    }
}

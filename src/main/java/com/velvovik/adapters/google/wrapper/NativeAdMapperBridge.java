/*
 * Copies the assets of a core native ad into a Google NativeAdMapper once, at construction. Text
 * fields, rating, store and icon that are null are simply left unset. The mapper declares that
 * clicks and impressions are handled outside the Google SDK, and it uses the media view the core
 * ad creates for the given Application.
 */
package com.velvovik.adapters.google.wrapper;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvovik.mediation.MediatedNativeAd;
import com.google.android.gms.ads.mediation.NativeAdMapper;

public final class NativeAdMapperBridge extends NativeAdMapper {

    public NativeAdMapperBridge(@NonNull Application ctx, @NonNull AdapterBridge bridge) {
        super();
        // The bridge's core ad must be a MediatedNativeAd; any other type throws
        // ClassCastException here.
        MediatedNativeAd ad = (MediatedNativeAd) bridge.coreAd;

        String headline = ad.getHeadline();
        if (headline != null) {
            setHeadline(headline);
        }

        String advertiser = ad.getAdvertiser();
        if (advertiser != null) {
            setAdvertiser(advertiser);
        }

        String body = ad.getBody();
        if (body != null) {
            setBody(body);
        }

        String cta = ad.getCallToAction();
        if (cta != null) {
            setCallToAction(cta);
        }

        String price = ad.getPrice();
        if (price != null) {
            setPrice(price);
        }

        Number rating = ad.getStarRating();
        if (rating != null) {
            setStarRating(rating.doubleValue());
        }

        String store = ad.getStore();
        if (store != null) {
            setStore(store);
        }

        // An icon is set when either a drawable or a URI exists, and NativeAdImage gets both, so
        // one of them may be null.
        if (ad.getIconUri() != null || ad.getIcon() != null) {
            setIcon(new NativeAdImage(ad.getIcon(), ad.getIconUri()));
        }

        // With both overrides on, the Google SDK leaves click handling and impression recording to
        // the mediated ad.
        setOverrideClickHandling(true);
        setOverrideImpressionRecording(true);
        setMediaContentAspectRatio(ad.getMediaContentAspectRatio());
        setHasVideoContent(ad.getHasVideoContent());

        View mediaView = ad.createMediaContentView(ctx);
        if (mediaView != null) {
            setMediaView(mediaView);
        }
    }
}

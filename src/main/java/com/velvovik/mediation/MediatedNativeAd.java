package com.velvovik.mediation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.sdk.nativead.CASNativeAd;

/** A native ad of a network: its assets, and the hooks the native view calls while it shows. */
public abstract class MediatedNativeAd extends MediatedAd {
    private String headline;
    private String body;
    private String callToAction;
    private String adLabel;
    private Drawable icon;
    private Uri iconUri;
    private boolean hasMediaContent;
    private boolean hasVideoContent;
    private Double starRating;

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public String getAdLabel() {
        return adLabel;
    }

    public void setAdLabel(String adLabel) {
        this.adLabel = adLabel;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Uri getIconUri() {
        return iconUri;
    }

    public void setIconUri(Uri iconUri) {
        this.iconUri = iconUri;
    }

    public boolean getHasMediaContent() {
        return hasMediaContent;
    }

    public void setHasMediaContent(boolean hasMediaContent) {
        this.hasMediaContent = hasMediaContent;
    }

    public boolean getHasVideoContent() {
        return hasVideoContent;
    }

    public void setHasVideoContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    /** The ad's rating in stars (0 to 5), or null when it has none. */
    public Double getStarRating() {
        return starRating;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    /** The view that plays the ad's media, or null when it has none. */
    public View createMediaContentView(Context context) {
        return null;
    }

    /** The ad's assets were bound into [root]; the network may register its views now. */
    public void onRenderedInView(ViewGroup root, ViewGroup privacyView, CASNativeAd nativeContentAd,
                                 AdEventListener eventListener) {
    }

    /** The ad's assets are taken out of [root], to bind another ad there. */
    public void onDetachFromView(ViewGroup root, ViewGroup privacyView, CASNativeAd nativeContentAd) {
    }
}

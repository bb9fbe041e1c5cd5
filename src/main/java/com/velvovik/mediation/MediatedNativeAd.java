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
public abstract class MediatedNativeAd extends MediatedAd implements android.view.View.OnClickListener {
    private String headline;
    private String body;
    private String callToAction;
    private String adLabel;
    private Drawable icon;
    private Uri iconUri;
    private boolean hasMediaContent;
    private boolean hasVideoContent;
    private Double starRating;
    private String advertiser;
    private String price;
    private String reviewCount;
    private Uri mediaImageUri;
    private float mediaContentAspectRatio;
    private int mediaContentHeightRequired;
    private String store;
    private Boolean hasAdChoices;
    private Drawable mediaImage;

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

    public String getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public Uri getMediaImageUri() {
        return mediaImageUri;
    }

    public void setMediaImageUri(Uri mediaImageUri) {
        this.mediaImageUri = mediaImageUri;
    }

    public float getMediaContentAspectRatio() {
        return mediaContentAspectRatio;
    }

    public void setMediaContentAspectRatio(float ratio) {
        this.mediaContentAspectRatio = ratio;
    }

    public int getMediaContentHeightRequired() {
        return mediaContentHeightRequired;
    }

    public void setMediaContentHeightRequired(int height) {
        this.mediaContentHeightRequired = height;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    /** Whether the ad has its own AdChoices view; null when the network doesn't say. */
    public Boolean getHasAdChoices() {
        return hasAdChoices;
    }

    public void setHasAdChoices(Boolean hasAdChoices) {
        this.hasAdChoices = hasAdChoices;
    }

    public Drawable getMediaImage() {
        return mediaImage;
    }

    public void setMediaImage(Drawable mediaImage) {
        this.mediaImage = mediaImage;
    }

    /** A click on one of the ad's views; the network handles clicks by itself unless it overrides. */
    @Override
    public void onClick(View view) {
    }

    /** The ad takes the clicks of [views] itself (onClick) instead of its network. */
    public void overrideClickHandling(java.util.List<View> views) {
        for (View view : views) view.setOnClickListener(this);
    }

    /** The ad's AdChoices view, or null when the network places its own. */
    public View createAdChoicesContentView(Context context) {
        return null;
    }

    /** The AdChoices mark that opens [url]: an image view the app's layout shows. */
    public View createAdChoicesContent(Context context, String url) {
        android.widget.TextView view = new android.widget.TextView(context);
        view.setText("AdChoices");
        view.setOnClickListener(v -> com.velvovik.internal.services.ServiceLocator.urlLauncher.openUrl(url));
        return view;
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

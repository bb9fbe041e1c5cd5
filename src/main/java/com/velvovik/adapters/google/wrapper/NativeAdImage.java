package com.velvovik.adapters.google.wrapper;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad's image as Google's native ad mapper takes it: a drawable or its URI, at scale 1. */
public final class NativeAdImage extends NativeAd.Image {
    private final Drawable drawable;
    private final Uri uri;

    public NativeAdImage(Drawable drawable, Uri uri) {
        this.drawable = drawable;
        this.uri = uri;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public double getScale() {
        return 1.0;
    }
}

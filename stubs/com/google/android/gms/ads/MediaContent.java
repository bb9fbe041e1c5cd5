// Stand-in for Google Mobile Ads' interface com.google.android.gms.ads.MediaContent, which no
// registry serves here: a native ad's main media, shown by a nativead.MediaView.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();

    /** The main image, or null. */
    Drawable getMainImage();
}

// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a native ad's icon or main
// image, a 1x1 bitmap.
package com.yandex.mobile.ads.nativeads;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class NativeAdImage {
    private final Resources resources;
    private final Bitmap bitmap;

    NativeAdImage(Resources resources) {
        this.resources = resources;
        this.bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    public Drawable getDrawable() {
        return new BitmapDrawable(resources, bitmap);
    }
}

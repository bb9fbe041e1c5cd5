// Stand-in for Google Mobile Ads' view com.google.android.gms.ads.nativead.MediaView, which no
// registry serves here: shows a native ad's media content: a custom event's media view when its
// mapper gave one, else the main image in an ImageView (with the scale type set here).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.internal.NativeAdImpl;

public final class MediaView extends FrameLayout {
    private ImageView imageView;
    private ImageView.ScaleType scaleType;

    public MediaView(Context context) {
        super(context);
    }

    public void setMediaContent(MediaContent mediaContent) {
        removeAllViews();
        imageView = null;
        if (mediaContent == null) return;
        View content = mediaContent instanceof NativeAdImpl.Media ? ((NativeAdImpl.Media) mediaContent).view : null;
        if (content == null) {
            Drawable image = mediaContent.getMainImage();
            if (image == null) return;
            imageView = new ImageView(getContext());
            imageView.setImageDrawable(image);
            if (scaleType != null) imageView.setScaleType(scaleType);
            content = imageView;
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) parent.removeView(content);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        if (imageView != null && scaleType != null) imageView.setScaleType(scaleType);
    }
}

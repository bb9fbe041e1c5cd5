package com.velvovik.sdk.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The app's container of a native ad's media, with the scale type its images are shown with. */
public class CASMediaView extends FrameLayout {
    private final ImageView.ScaleType imageScaleType = ImageView.ScaleType.CENTER_INSIDE;

    public CASMediaView(Context context) {
        super(context);
    }

    public ImageView.ScaleType getImageScaleType() {
        return imageScaleType;
    }
}

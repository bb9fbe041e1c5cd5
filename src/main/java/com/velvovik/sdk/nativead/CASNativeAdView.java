package com.velvovik.sdk.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The app's container of a native ad; the views in it that take clicks go to the network. */
public class CASNativeAdView extends FrameLayout implements CASNativeAd {
    public CASNativeAdView(Context context) {
        super(context);
    }

    public List<View> getClickableViews() {
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isClickable()) views.add(child);
        }
        return views;
    }
}

package com.talmevex.adsdk.api.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A container that is a click area of an ad. It holds the ad it belongs to and decides whether a
 * touch point, in its own coordinates, falls inside it.
 *
 * @param <T> the type of the ad it shows
 */
public class ClickableAdView<T> extends FrameLayout {
    @Nullable
    private T ad;

    public ClickableAdView(Context context) {
        super(context);
    }

    public ClickableAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True when (x, y), in this view's own coordinates, lies inside its bounds while it is shown.
     */
    public boolean containsPoint(int x, int y) {
        return getVisibility() == VISIBLE
                && x >= 0 && x < getWidth()
                && y >= 0 && y < getHeight();
    }

    public void setAd(@Nullable T ad) {
        this.ad = ad;
    }

    @Nullable
    public T getAd() {
        return ad;
    }
}

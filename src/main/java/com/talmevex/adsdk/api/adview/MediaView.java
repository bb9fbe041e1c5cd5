package com.talmevex.adsdk.api.adview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talmevex.adsdk.R;
import com.talmevex.adsdk.base.common.utils.DensityUtils;
import com.talmevex.adsdk.base.view.AdIconImageView;

/**
 * Shows an ad's main media. The media sits in a {@link MediaLayer} filling this view; the part of
 * this view outside the layer (its padding) is the "other" click area. Each area can be made
 * unclickable, in which case a touch starting there is left to the parent.
 */
public class MediaView extends FrameLayout {
    private final MediaLayer mediaLayer;
    private boolean mediaAreaClickable = true;
    private boolean otherClickAreaClickable = true;
    private int lastPressX = -1;
    private int lastPressY = -1;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mediaLayer = new MediaLayer(context);
        mediaLayer.setBackgroundColor(context.getResources().getColor(R.color.talmevex_media_placeholder, null));
        addView(mediaLayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Records the last press point in this view's coordinates (called by the click listeners). */
    public void a(int x, int y) {
        lastPressX = x;
        lastPressY = y;
    }

    public MediaLayer getMediaLayer() {
        return mediaLayer;
    }

    /** Whether a touch starting on the media itself may be a click of this view. */
    public void setMediaAreaClickable(boolean clickable) {
        this.mediaAreaClickable = clickable;
    }

    /** Whether a touch starting on this view outside the media may be a click of this view. */
    public void setOtherClickAreaClick(boolean clickable) {
        this.otherClickAreaClickable = clickable;
    }

    /**
     * Shows the image at imageUrl (loaded in the background); without an image, a solid
     * placeholder with the title. The placeholder colour also stays behind an image that fails.
     */
    public void setMedia(@Nullable String imageUrl, @Nullable String title) {
        mediaLayer.removeAllViews();
        Context context = getContext();
        if (!TextUtils.isEmpty(imageUrl)) {
            AdIconImageView imageView = new AdIconImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mediaLayer.addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setImageUri(imageUrl);
        } else {
            TextView placeholder = new TextView(context);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(context.getResources().getColor(R.color.talmevex_text_primary, null));
            placeholder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            placeholder.setTypeface(Typeface.DEFAULT_BOLD);
            int padding = DensityUtils.dpToPx(context, 16);
            placeholder.setPadding(padding, padding, padding, padding);
            placeholder.setText(title == null ? "" : title);
            mediaLayer.addView(placeholder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * A gesture that starts in an area switched off is not taken: returning false on DOWN hands
     * the whole gesture to the parent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            boolean inMedia = mediaLayer.getVisibility() == VISIBLE
                    && x >= mediaLayer.getLeft() && x < mediaLayer.getRight()
                    && y >= mediaLayer.getTop() && y < mediaLayer.getBottom();
            if (inMedia ? !mediaAreaClickable : !otherClickAreaClickable) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The layer holding the media. While it intercepts clicks, its children get no touches. */
    public static class MediaLayer extends FrameLayout {
        private boolean clickIntercept;

        public MediaLayer(Context context) {
            super(context);
        }

        public MediaLayer(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public void setClickIntercept(boolean intercept) {
            this.clickIntercept = intercept;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return clickIntercept || super.onInterceptTouchEvent(ev);
        }
    }
}

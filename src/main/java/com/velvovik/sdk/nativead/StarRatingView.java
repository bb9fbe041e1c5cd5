package com.velvovik.sdk.nativead;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** Shows a native ad's star rating (0 to 5) as a bar of filled stars' width. */
public class StarRatingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public double rating;

    public StarRatingView(Context context) {
        super(context);
        paint.setColor(Color.rgb(255, 179, 0));
    }

    /** Draws the rating again, after it changed. */
    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float filled = (float) (getWidth() * Math.max(0.0, Math.min(rating, 5.0)) / 5.0);
        canvas.drawRect(0, 0, filled, getHeight(), paint);
    }
}

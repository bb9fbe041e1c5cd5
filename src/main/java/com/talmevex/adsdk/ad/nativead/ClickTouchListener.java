/*
 * Handles touches on one registered ad view. On ACTION_DOWN it records the press point in a
 * caller-supplied two-slot array. On ACTION_UP it applies a containment check that depends on the
 * view's kind, and if the release passes, it forwards the up and down coordinates with the root
 * view, target view, index and tracker to NativeAdClickHandler.dispatchClick. A down must come
 * before its up so that the recorded start point belongs to the same gesture.
 */
package com.talmevex.adsdk.ad.nativead;

import android.view.MotionEvent;
import android.view.View;

import com.talmevex.adsdk.api.adview.ClickableAdView;
import com.talmevex.adsdk.api.adview.MediaView;
import com.talmevex.adsdk.base.common.utils.ViewTouchUtils;
import com.talmevex.adsdk.inner.options.NativeAdTracker;

import java.util.Objects;

/**
 * 点击监听，内部区分可点击 view 以及 MediaView 的处理
 */
final class ClickTouchListener implements View.OnTouchListener {
    /**
     * Holds x then y of the last ACTION_DOWN; it is written on each down and read on the following
     * up.
     */
    final int[] downPosition;
    final View rootView;
    final View targetView;
    final int index;
    final NativeAdTracker tracker;

    public ClickTouchListener(int[] downPosition, View rootView, View targetView, int index, NativeAdTracker tracker) {
        this.downPosition = downPosition;
        this.rootView = rootView;
        this.targetView = targetView;
        this.index = index;
        this.tracker = tracker;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Coordinates are view-local and truncated to int, so 12.9 becomes 12.
        int curX = (int) event.getX();
        int curY = (int) event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // 特殊处理自定义 MediaView 的点击特殊逻辑
            if (v instanceof MediaView) {
                ((MediaView) v).a(curX, curY);
                // The MediaView's tag must hold an Integer here, or the cast throws
                // ClassCastException.
                NativeAdClickHandler.markPressed((Integer) v.getTag());
            }
            downPosition[0] = curX;
            downPosition[1] = curY;
        }
        if (action == MotionEvent.ACTION_UP) {
            // 可点击控件（自定义 ClickableAdView）以控件本身的 contains(x,y) 为准，本身不响应就丢弃
            if (v instanceof ClickableAdView) {
                if (!((ClickableAdView) v).containsPoint(curX, curY)) {
                    // Returning false leaves the release unconsumed, and no click is dispatched.
                    return false;
                }
            } else {
                // 根容器、tag 为 1 的控件以及内部组件 view：触点不在控件内就丢弃
                if (v == rootView || v.getTag() == Integer.valueOf(1)) {
                    if (!ViewTouchUtils.isPointInView(v, curX, curY)) {
                        return false;
                    }
                } else if ("internal_ad_component_view".equals(v.getTag(NativeAdClickHandler.TOUCH_TAG_KEY))) {
                    if (!ViewTouchUtils.isPointInView(v, curX, curY)) {
                        return false;
                    }
                }
            }
            // 特殊处理自定义 MediaView 的点击特殊逻辑
            if (v instanceof MediaView) {
                // The MediaView gets a fresh tag before dispatch, replacing the Integer read on
                // down.
                v.setTag(NativeAdClickHandler.newTag());
            }
            Objects.toString(targetView.getTag());

            NativeAdClickHandler.dispatchClick(rootView, v, targetView,
                    curX, curY, downPosition[0], downPosition[1], index, tracker);
        }
        // Every other action, including MOVE and CANCEL, is consumed without further effect.
        return true;
    }
}

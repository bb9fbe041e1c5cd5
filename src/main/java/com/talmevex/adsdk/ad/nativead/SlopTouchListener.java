/*
 * Turns a press and release on an ad view into a click only while the gesture stays near the
 * target view. DOWN records the start point and arms a caller-supplied flag. MOVE clears the flag
 * once the pointer leaves the target's bounds widened by touchSlop, and CANCEL also clears it. UP
 * dispatches through NativeAdClickHandler.dispatchClick only while the flag is still set. The
 * position and flag arrays are mutated here across the events of one gesture.
 */
package com.talmevex.adsdk.ad.nativead;

import android.view.MotionEvent;
import android.view.View;

import com.talmevex.adsdk.api.adview.MediaView;
import com.talmevex.adsdk.inner.options.NativeAdTracker;

import java.util.Objects;

/**
 * 滑动容差监听，处理 UP 时传入 payload（Object）。
 */
final class SlopTouchListener implements View.OnTouchListener {
    final View rootView;
    final View targetView;
    final int index;
    final NativeAdTracker tracker;
    final int[] downPosition;
    /**
     * Single slot where true means the gesture may still become a click and false means it was
     * cancelled.
     */
    final boolean[] moved;
    final int touchSlop;
    /**
     * The constructor sets this to null, so the shouldClick and getPayload branches below are
     * never taken.
     */
    final NativeAdClickHandler.ClickCallback callback;

    public SlopTouchListener(int[] downPosition, boolean[] moved, View targetView, int touchSlop, View rootView, int index, NativeAdTracker tracker) {
        this.downPosition = downPosition;
        this.moved = moved;
        this.targetView = targetView;
        this.touchSlop = touchSlop;
        this.callback = null;  // 无需回调
        this.rootView = rootView;
        this.index = index;
        this.tracker = tracker;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int curX = (int) event.getX();
        int curY = (int) event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downPosition[0] = curX;
            downPosition[1] = curY;
            // Arming on every DOWN clears a cancellation left over from an earlier gesture.
            moved[0] = true; // 初始为 true，假设没移动

            // 特殊处理自定义 MediaView 的点击特殊逻辑
            if (v instanceof MediaView) {
                ((MediaView) v).a(curX, curY);
                NativeAdClickHandler.markPressed((Integer) v.getTag());
            }

        } else if (action == MotionEvent.ACTION_MOVE) {
            // 检查是否在 targetView 边界内，否则认为移动（取消点击）
            if (!NativeAdClickHandler.isWithinSlop(targetView, curX, curY, touchSlop)) {
                // Once cleared, only the next DOWN re-arms the flag.
                moved[0] = false;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // 点击未被取消时才处理
            if (moved[0]) {
                // 计算基于触摸位移的点击
                int dx = Math.abs(curX - downPosition[0]);
                int dy = Math.abs(curY - downPosition[1]);
                // The comparison is strict: with touchSlop 8, a drift of 7 px on both axes counts
                // as a tap, while 8 px on either axis does not.
                boolean byPosition = dx < touchSlop && dy < touchSlop;

                // 位移未超阈值时直接按点击处理；
                // 位移超阈值时由回调判断是否仍可点击，不可点击则丢弃事件
                boolean isClickable = false;
                if (!byPosition) {
                    isClickable = callback != null && callback.shouldClick();
                    if (!isClickable) {
                        // Returning true consumes the release silently, and with a null callback
                        // every release beyond the slop ends here.
                        return true;
                    }
                }

                // 各控件已经接管事件（滑动或点击），就不触发点击
                if (NativeAdClickHandler.consumedByView(v, curX, curY)) {
                    // Returning false lets the event continue to the view's own handling instead
                    // of firing a click.
                    return false;
                }

                // 特殊处理自定义 MediaView 的点击特殊逻辑
                if (v instanceof MediaView) {
                    v.setTag(NativeAdClickHandler.newTag());
                }

                Object payload;
                if (isClickable && callback != null) {
                    payload = callback.getPayload();
                } else {
                    // Without a callback payload, the target view's tag is sent as the payload.
                    payload = targetView.getTag();
                }
                Objects.toString(payload);

                NativeAdClickHandler.dispatchClick(rootView, v, targetView,
                        curX, curY, downPosition[0], downPosition[1], index, tracker, payload);

            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture cannot fire on a later UP until the next DOWN arrives.
            moved[0] = false;
        }
        return true;
    }
}

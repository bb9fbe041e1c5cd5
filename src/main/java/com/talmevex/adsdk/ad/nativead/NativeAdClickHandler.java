package com.talmevex.adsdk.ad.nativead;

import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.R;
import com.talmevex.adsdk.inner.options.NativeAdTracker;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Click areas of native ads: installs the touch listeners on a view and reports the clicks they
 * accept to the ad's tracker.
 */
public final class NativeAdClickHandler {
    /** The View tag key marking the SDK's internal ad components. */
    public static final int TOUCH_TAG_KEY = R.id.talmevex_touch_tag;

    /**
     * Tags handed out by {@link #newTag()} start here, above the small area tags (1 to 17) the
     * presenters use, so a fresh tag never reads as an area.
     */
    private static final AtomicInteger NEXT_TAG = new AtomicInteger(1 << 16);

    @Nullable
    private static volatile Integer lastPressedTag;

    private NativeAdClickHandler() {
    }

    /** Records the tag of the media view last pressed (null when it has none). */
    public static void markPressed(@Nullable Integer tag) {
        lastPressedTag = tag;
    }

    /** A tag never handed out before, to mark a media view after each of its clicks. */
    @NonNull
    public static Integer newTag() {
        return Integer.valueOf(NEXT_TAG.getAndIncrement());
    }

    /**
     * Reports a click: (downX, downY) the press point, (x, y) the release point, with the root's
     * size. A null tracker reports nothing.
     */
    public static void dispatchClick(View root, View v, View target, int x, int y, int downX, int downY,
                                     int index, @Nullable NativeAdTracker tracker) {
        if (tracker == null) return;
        if (tracker instanceof NativeAdImpl) {
            ((NativeAdImpl) tracker).setClickedViewId(target != null ? target.getId() : View.NO_ID);
        }
        tracker.onTrack(downX, downY, x, y, root.getWidth(), root.getHeight());
    }

    /** As {@link #dispatchClick(View, View, View, int, int, int, int, int, NativeAdTracker)}; the payload is the click's tag. */
    public static void dispatchClick(View root, View v, View target, int x, int y, int downX, int downY,
                                     int index, @Nullable NativeAdTracker tracker, @Nullable Object payload) {
        dispatchClick(root, v, target, x, y, downX, downY, index, tracker);
    }

    /** True when (x, y), in target's coordinates, lies within target grown by slop on each side. */
    public static boolean isWithinSlop(View target, int x, int y, int slop) {
        return x >= -slop && x < target.getWidth() + slop
                && y >= -slop && y < target.getHeight() + slop;
    }

    /**
     * True when the deepest view under (x, y), in v's coordinates, is a child of v that is
     * clickable itself (such as the ad-options icon): that view takes the touch.
     */
    public static boolean consumedByView(View v, int x, int y) {
        View deepest = findDeepest(v, x, y);
        return deepest != v && deepest.isClickable();
    }

    private static View findDeepest(View view, float x, float y) {
        if (!(view instanceof ViewGroup)) return view;
        ViewGroup group = (ViewGroup) view;
        // The last child is drawn on top, so it is hit first.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) continue;
            float localX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
            float localY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
            if (localX >= 0 && localX < child.getWidth() && localY >= 0 && localY < child.getHeight()) {
                return findDeepest(child, localX, localY);
            }
        }
        return view;
    }

    /**
     * Makes target a click area of the ad under root. Click mode 2 accepts only taps (a drag
     * beyond the touch slop is no click); any other mode accepts a touch released inside the area.
     */
    public static void register(@NonNull ViewGroup root, @NonNull View target, int actionState,
                                @Nullable NativeAdTracker tracker, int clickMode) {
        View.OnTouchListener listener;
        if (clickMode == 2) {
            int touchSlop = ViewConfiguration.get(target.getContext()).getScaledTouchSlop();
            listener = new SlopTouchListener(new int[2], new boolean[1], target, touchSlop, root, actionState, tracker);
        } else {
            listener = new ClickTouchListener(new int[2], root, target, actionState, tracker);
        }
        target.setOnTouchListener(listener);
    }

    /** Decides on a gesture that moved beyond the slop, and gives the payload of its click. */
    public interface ClickCallback {
        boolean shouldClick();

        Object getPayload();
    }
}

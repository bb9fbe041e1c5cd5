package com.talmevex.adsdk.base.common.visibility;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Reports whether views are visible on screen. A view counts as visible when it is shown and part
 * of it lies inside the window. The state is checked before each draw and when the view is
 * attached; detaching counts as hidden. Listeners hear only changes. Use from the main thread.
 */
public final class VisibilityMonitor {

    /** Receives visibility changes of a registered view. */
    public interface Listener {
        void onVisibilityChanged(boolean visible);
    }

    private static final Map<View, Tracker> TRACKERS = new WeakHashMap<View, Tracker>();

    private VisibilityMonitor() {
    }

    /**
     * Starts reporting the view's visibility to listener and reports the current state once right
     * away. Registering the same listener again reports the current state again.
     */
    public static void register(View view, Listener listener) {
        if (view == null || listener == null) {
            return;
        }
        Tracker tracker = TRACKERS.get(view);
        if (tracker == null) {
            tracker = new Tracker(view);
            TRACKERS.put(view, tracker);
            tracker.start(view);
        }
        boolean visible = isVisible(view);
        tracker.listeners.put(listener, visible);
        listener.onVisibilityChanged(visible);
    }

    /** Stops reporting to listener; the view is released once it has no listeners left. */
    public static void unregister(View view, Listener listener) {
        if (view == null) {
            return;
        }
        Tracker tracker = TRACKERS.get(view);
        if (tracker == null) {
            return;
        }
        tracker.listeners.remove(listener);
        if (tracker.listeners.isEmpty()) {
            TRACKERS.remove(view);
            tracker.stop(view);
        }
    }

    private static boolean isVisible(View view) {
        Rect rect = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(rect) && !rect.isEmpty();
    }

    /** Per-view hooks and the last state reported to each listener. */
    private static final class Tracker
            implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
        private final WeakReference<View> viewRef;
        final Map<Listener, Boolean> listeners = new LinkedHashMap<Listener, Boolean>();
        private ViewTreeObserver observer;

        Tracker(View view) {
            this.viewRef = new WeakReference<View>(view);
        }

        void start(View view) {
            view.addOnAttachStateChangeListener(this);
            observe(view);
        }

        void stop(View view) {
            view.removeOnAttachStateChangeListener(this);
            if (observer != null && observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            }
            ViewTreeObserver current = view.getViewTreeObserver();
            if (current != observer && current.isAlive()) {
                current.removeOnPreDrawListener(this);
            }
            observer = null;
        }

        /**
         * Moves the pre-draw hook to the view's current observer; a view's observer is replaced
         * when it is attached to a window.
         */
        private void observe(View view) {
            ViewTreeObserver current = view.getViewTreeObserver();
            if (current == observer) {
                return;
            }
            if (observer != null && observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            }
            observer = current;
            if (current.isAlive()) {
                // A floating observer merges its listeners into the window's observer on attach,
                // so remove first to avoid holding the hook twice.
                current.removeOnPreDrawListener(this);
                current.addOnPreDrawListener(this);
            }
        }

        /** Tells each listener whose last reported state differs from the current one. */
        private void check() {
            View view = viewRef.get();
            if (view != null) {
                report(isVisible(view));
            }
        }

        private void report(boolean visible) {
            if (listeners.isEmpty()) {
                return;
            }
            List<Listener> changed = new ArrayList<Listener>();
            for (Map.Entry<Listener, Boolean> entry : listeners.entrySet()) {
                if (entry.getValue() != visible) {
                    entry.setValue(visible);
                    changed.add(entry.getKey());
                }
            }
            for (Listener listener : changed) {
                // A listener may have been unregistered by an earlier callback.
                if (listeners.containsKey(listener)) {
                    listener.onVisibilityChanged(visible);
                }
            }
        }

        @Override
        public boolean onPreDraw() {
            check();
            return true;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            observe(v);
            check();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // The window's observer stops serving this view; it is off screen until re-attached.
            if (observer != null && observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            }
            observer = null;
            report(false);
        }
    }
}

package com.talmevex.adsdk.inner.options;

/**
 * Receives the clicks of an ad's click areas: the press point (x1, y1), the release point
 * (x2, y2), both in the touched view's coordinates, and the size of the ad's root view.
 */
public interface NativeAdTracker {
    void onTrack(int x1, int y1, int x2, int y2, int width, int height);
}

package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaLoadData;

/**
 * Media3's AnalyticsListener with the load error event in the form the merged classes call it:
 * onLoadData, which keeps only the load's media data (the shrinker dropped the rest).
 */
public interface PlaybackAnalyticsListener extends AnalyticsListener {
    /** A load failed; only its media data is given. Like AnalyticsListener's events, it does nothing unless overridden. */
    default void onLoadData(MediaLoadData mediaLoadData) {
    }
}

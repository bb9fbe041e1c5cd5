package com.talmevex.adsdk.api.adview;

import androidx.annotation.Nullable;

/**
 * Play state of an ad's media. The SDK's ads carry images, so this only keeps whether the media
 * is "playing" and tells the life callback when that changes.
 */
public final class VideoController {
    @Nullable
    private VideoLifeCallback videoLifeCallback;
    @Nullable
    private LoadHTMLCallback loadHTMLCallback;
    @Nullable
    private ProgressChangeListener progressChangeListener;
    private boolean playing;

    public void setVideoLifeCallback(@Nullable VideoLifeCallback callback) {
        this.videoLifeCallback = callback;
    }

    public void setLoadHTMLCallback(@Nullable LoadHTMLCallback callback) {
        this.loadHTMLCallback = callback;
    }

    public void setProgressChangeListener(@Nullable ProgressChangeListener listener) {
        this.progressChangeListener = listener;
    }

    /** Starts playing; the life callback hears onPlay only when the state changes. */
    public void play() {
        if (playing) return;
        playing = true;
        VideoLifeCallback callback = videoLifeCallback;
        if (callback != null) callback.onPlay();
    }

    /** Pauses; the life callback hears onPause only when the state changes. */
    public void pause() {
        if (!playing) return;
        playing = false;
        VideoLifeCallback callback = videoLifeCallback;
        if (callback != null) callback.onPause();
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Hears the media start and pause. */
    public interface VideoLifeCallback {
        void onPlay();

        void onPause();
    }

    /** Hears that an HTML creative finished loading (unused by image ads). */
    public interface LoadHTMLCallback {
        void onHtmlLoaded(boolean success);
    }

    /** Hears the playback position of a video creative (unused by image ads). */
    public interface ProgressChangeListener {
        void onProgressChanged(long positionMs, long durationMs);
    }
}

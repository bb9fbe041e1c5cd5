// Stand-in for Maticoo's SDK class com.maticoo.sdk.ad.video.VideoOptions, which no registry
// serves. Here it only carries the start-muted setting the adapter builds for a native load; the
// stand-in native ads play no video.
package com.maticoo.sdk.ad.video;

public final class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(Builder builder) {
        startMuted = builder.startMuted;
    }

    public static final class Builder {
        private boolean startMuted;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}

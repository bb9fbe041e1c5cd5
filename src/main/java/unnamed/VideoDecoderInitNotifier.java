/*
 * Captures a decoder name and two timing values so that run can later pass them unchanged to
 * onVideoDecoderInitialized on the listener reached through the holder's callback.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class VideoDecoderInitNotifier implements Runnable {
    public final DecoderOwner holder;
    public final String decoderName;
    public final long initializedAtMs;
    public final long durationMs;

    public VideoDecoderInitNotifier(DecoderOwner holder, String decoderName, long initializedAtMs, long durationMs) {
        this.holder = holder;
        this.decoderName = decoderName;
        this.initializedAtMs = initializedAtMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        // The callback is read when run executes rather than at construction.
        VideoListenerHost.Forwarder listener = this.holder.callback;
        int sdkInt = Util.SDK_INT;
        listener.outer.listener.onVideoDecoderInitialized(this.decoderName, this.initializedAtMs, this.durationMs);
    }
}

/*
 * MediaCodec frame-rendered listener that passes the codec, the presentation time in microseconds
 * and the system nanoseconds, together with the captured target, to the captured render listener.
 */
package unnamed;

import android.media.MediaCodec;

public final class FrameRenderedForwarder implements MediaCodec.OnFrameRenderedListener {
    public final yads.wj1 target;
    public final yads.o53 renderListener;

    public FrameRenderedForwarder(yads.o53 renderListener, yads.uk1 target) {
        this.renderListener = renderListener;
        this.target = target;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long systemNanos) {
        renderListener.a(target, mediaCodec, presentationTimeUs, systemNanos);
    }
}

// Stand-in for the yads SDK's internal type yads.o53, which no registry serves: hears a codec's
// rendered frames with the presentation time (microseconds) and the render time (nanoseconds).
package yads;

import android.media.MediaCodec;

public interface o53 {
    void a(wj1 codec, MediaCodec mediaCodec, long presentationTimeUs, long systemNanos);
}

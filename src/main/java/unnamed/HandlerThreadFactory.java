/*
 * Creates a new, unstarted HandlerThread on every call to get, naming it from the track id
 * combined with a fixed prefix.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements com.google.common.base.Supplier<Object> {

    public final int trackId;

    public HandlerThreadFactory(int trackId) {
        this.trackId = trackId;
    }

    @Override
    public final Object get() {
        return new HandlerThread(StringUtil.concat(trackId, "ExoPlayer:MediaCodecAsyncAdapter:"));
    }
}

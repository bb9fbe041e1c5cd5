/*
 * Creates a new, unstarted HandlerThread on every call to get, naming it from the track id
 * combined with a fixed prefix.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements InstanceSupplier {

    public final int trackId;

    public HandlerThreadFactory(int trackId) {
        this.trackId = trackId;
    }

    @Override
    public final Object get() {
        return new HandlerThread(StringHelper.concat(trackId, "ExoPlayer:MediaCodecAsyncAdapter:"));
    }
}

/*
 * Supplies a new DefaultLoadControl on every get(). It uses a trimming allocator of 65536-byte
 * chunks, minimum and maximum buffers of 50000 ms, and 2500 ms or 5000 ms before playback starts
 * or resumes after rebuffering.
 */
package unnamed;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

import com.google.common.base.Supplier;

public final class LoadControlProvider implements Supplier {
    @Override
    public final Object get() {
        return new DefaultLoadControl.Builder().setAllocator(new DefaultAllocator(true, 65536)).setBufferDurationsMs(50000, 50000, 2500, 5000).build();
    }
}

package unnamed;

import android.os.Bundle;

/**
 * Callbacks for audio events, from bundles and state changes through buffering to start and
 * shutdown.
 */
public interface AudioEventSink {
    void onBundle(Bundle message);

    void onEvent(int state, int before, int after, long position);

    void onPause();

    void onBuffer(int stream, SampleBufferInfo sampleBuffer, long position, int readIndex);

    void flush();

    void shutdown();

    void start();
}

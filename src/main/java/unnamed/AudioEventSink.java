/*
 * Declares the callbacks a consumer implements to receive bundles, state changes with a position,
 * pauses and buffers, along with flush, shutdown and start signals.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

public interface AudioEventSink {
    void onBundle(Bundle message);

    void onEvent(int state, int before, int after, long position);

    void onPause();

    void onBuffer(int stream, CryptoInfo sampleBuffer, long position, int readIndex);

    void flush();

    void shutdown();

    void start();
}

/*
 * Adapts a MediaCodec to AudioEventSink: buffer events become plain or secure input-buffer queues,
 * and bundles become codec parameters. Flush, pause, shutdown and start do nothing, which leaves
 * the codec lifecycle to its owner.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

public final class CodecWrapper implements AudioEventSink {
    public final MediaCodec codec;

    public CodecWrapper(MediaCodec mediaCodec) {
        this.codec = mediaCodec;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void onBuffer(int index, CryptoInfo cryptoInfo, long timeUs, int flags) {
        // The offset is fixed at 0, and the framework CryptoInfo describes the encrypted layout.
        this.codec.queueSecureInputBuffer(index, 0, cryptoInfo.getFrameworkCryptoInfo(), timeUs, flags);
    }

    @Override
    public final void onBundle(Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override
    public final void onEvent(int index, int size, int flags, long timeUs) {
        this.codec.queueInputBuffer(index, 0, size, timeUs, flags);
    }

    @Override
    public final void onPause() {
        return;
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void start() {
    }
}

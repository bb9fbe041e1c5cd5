/*
 * Copies optional values and codec configuration buffers into a MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.List;

public final class MediaFormatHelper {
    public static void setIntegerIfSet(MediaFormat format, String key, int value) {
        // -1 means "not set", so the key is left untouched and keeps any value already in the
        // format.
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    public static void setCodecConfigBuffers(MediaFormat format, List<byte[]> codecConfigData) {
        for (int i = 0; i < codecConfigData.size(); i++) {
            // Builds one key per buffer from its index and the "csd-" prefix, so the buffers keep
            // their list order.
            String csdKey = StringUtil.concat(i, "csd-");
            // ByteBuffer.wrap shares the array rather than copying it, so later changes to the
            // array show through.
            format.setByteBuffer(csdKey, ByteBuffer.wrap(codecConfigData.get(i)));
        }
    }
}

/*
 * Wraps a hardware buffer in a Bitmap through the platform call, passing a null color space.
 */
package unnamed;

import android.graphics.Bitmap;
import android.hardware.HardwareBuffer;

public final class HardwareBufferBitmaps {

    public static Bitmap wrapHardwareBuffer(HardwareBuffer buffer) {
        return Bitmap.wrapHardwareBuffer(buffer, null);
    }
}

/*
 * Holds a width and a height, where -1 marks an unknown dimension, with value equality and a "WxH"
 * text form.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.util.Assertions;

public final class VideoSize
{
    public static final VideoSize UNKNOWN;
    public final int height;
    public final int width;
    
    static {
        UNKNOWN = new VideoSize(-1, -1);
        new VideoSize(0, 0);
    }
    
    public VideoSize(final int width, final int height) {
        // Each dimension must be -1 or at least 0, so (-2, 5) throws IllegalArgumentException.
        Assertions.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }
    
    @Override
    public final boolean equals(@Nullable final Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof VideoSize) {
            final VideoSize videoSize = (VideoSize)o;
            if (this.width == videoSize.width && this.height == videoSize.height) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // The width is rotated by 16 bits before the XOR, so swapped sizes hash differently: 1x2
        // gives 0x10002 and 2x1 gives 0x20001.
        return this.height ^ (this.width << 16 | this.width >>> 16);
    }
    
    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}

/*
 * Holds the current DRM session and format, both nullable; clear resets both to null.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.drm.DrmSession;

public final class MediaState {

    @Nullable
    public DrmSession mediaInfo;

    @Nullable
    public androidx.media3.common.Format format;

    public final void clear() {
        this.mediaInfo = null;
        this.format = null;
    }
}

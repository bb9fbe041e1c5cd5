package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

/**
 * Every array is indexed by renderer index.
 */
public final class RendererConfig {

    /**
     * The number of renderers.
     */
    public final int rendererCount;
    /**
     * The renderer configurations. A null entry indicates the corresponding renderer is disabled.
     */
    public final RendererConfiguration[] renderers;
    /**
     * The {@link ExoTrackSelection}s for the renderers.
     */
    public final ExoTrackSelection[] streams;
    /**
     * An opaque info object.
     */
    @Nullable
    public final Object info;
    public final Tracks trackSelector;

    /**
     * info is declared as the mapped track info here but exposed as Object.
     */
    public RendererConfig(RendererConfiguration[] renderers, ExoTrackSelection[] streams, Tracks trackSelector, @Nullable MappingTrackSelector.MappedTrackInfo info) {
        // renderers is kept by reference while streams is cloned. Later changes to the caller's
        // renderers array show up here, but changes to its streams array do not.
        this.renderers = renderers;
        this.streams = streams.clone();
        this.trackSelector = trackSelector;
        this.info = info;
        // rendererCount follows renderers alone. streams is assumed to be at least as long.
        rendererCount = renderers.length;
    }

    /**
     * Returns whether the renderer is enabled.
     */
    public boolean hasRendererAt(int rendererIndex) {
        return renderers[rendererIndex] != null;
    }

    /**
     * Returns whether the renderer configurations are equivalent for the indicated enabled renderer.
     *
     * @param other      The configuration to compare.
     * @param rendererIndex The index of the renderer.
     * @return Whether the renderer configurations are equivalent.
     */
    public boolean sameConfigAt(@Nullable RendererConfig other, int rendererIndex) {
        // A null other gives false. rendererIndex must be valid in both configs' arrays, or an
        // ArrayIndexOutOfBoundsException is thrown.
        return other != null && Util.areEqual(renderers[rendererIndex], other.renderers[rendererIndex])
                && Util.areEqual(streams[rendererIndex], other.streams[rendererIndex]);
    }

}

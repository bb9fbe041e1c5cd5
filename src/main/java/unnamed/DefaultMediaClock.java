package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.StandaloneMediaClock;

/** Tracks the progression of media time. */
public final class DefaultMediaClock implements RendererClock {

  public final StandaloneMediaClock standaloneClock;
  public final androidx.media3.exoplayer.g owner;

  @Nullable public RendererClock rendererClock;

  @Nullable public androidx.media3.exoplayer.Renderer renderer;
  public boolean clockSwitched;
  public boolean usingStandaloneClock;

  /**
   * Creates a new instance with an owner and a {@link Clock} to use for the standalone clock.
   *
   * @param owner The owner of this clock.
   * @param clock The clock to use for the standalone clock implementation.
   */
  public DefaultMediaClock(androidx.media3.exoplayer.g owner, Clock clock) {
    this.owner = owner;
    standaloneClock = new StandaloneMediaClock(clock);
    // Starts on the standalone clock. While this flag is false, getPositionUs and isEnded read
    // rendererClock directly, so it must be non-null then.
    usingStandaloneClock = true;
  }

  // RendererClock implementation.

  @Override
  public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    if (rendererClock != null) {
      rendererClock.setPlaybackParameters(playbackParameters);
      // The renderer clock may not accept the requested parameters. Reading them back keeps the
      // standalone clock on what the renderer clock actually uses.
      playbackParameters = rendererClock.getPlaybackParameters();
    }
    standaloneClock.setPlaybackParameters(playbackParameters);
  }

  @Override
  public PlaybackParameters getPlaybackParameters() {
    // With no renderer clock, this returns the standalone clock's stored parameters.
    return rendererClock != null ? rendererClock.getPlaybackParameters()
        : standaloneClock.getPlaybackParameters();
  }

  @Override
  public long getPositionUs() {
    if (usingStandaloneClock) {
      return standaloneClock.getPositionUs();
    } else {
      RendererClock rendererClock = this.rendererClock;
      return rendererClock.getPositionUs();
    }
  }

  @Override
  public boolean isEnded() {
    if (usingStandaloneClock) {
      // The standalone clock never reports ended.
      return false;
    }
    RendererClock rendererClock = this.rendererClock;
    return rendererClock.isEnded();
  }

}

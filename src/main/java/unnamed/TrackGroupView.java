package unnamed;

import androidx.media3.common.TrackGroup;

/** A view of tracks in a {@link TrackGroup}. */
public interface TrackGroupView {

  /** Returns the number of tracks. */
  public int length();

  /** Returns the format of the track at the given index. */
  public androidx.media3.common.Format getFormat(int index);

  /** Returns the index in the {@link TrackGroup} of the track at the given index. */
  public int getIndexInTrackGroup(int index);

  /** Returns the {@link TrackGroup} to which the tracks belong. */
  public TrackGroup getTrackGroup();

  /** Returns the index of the track with the given index in the {@link TrackGroup}. */
  public int indexOf(int indexInTrackGroup);
}

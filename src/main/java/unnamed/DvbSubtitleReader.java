/*
 * Reads PES payloads of DVB subtitles and writes each sample to one track per DvbSubtitleInfo.
 * start arms a sample only when the flag bit with value 4 is set. consume then checks two header
 * bytes, which may arrive in separate calls, and copies the rest of the payload to every track.
 * finish emits sample metadata with the byte total and the PES time. createTracks must run before
 * samples are written, since the tracks array starts with null entries; seek drops the sample in
 * progress without emitting it.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.TsPayloadReader;
import java.util.Collections;
import java.util.List;

public final class DvbSubtitleReader implements PayloadStreamReader {
    /**
     * One entry per subtitle track; entry i describes tracks[i].
     */
    public final List<TsPayloadReader.DvbSubtitleInfo> subtitleInfos;
    /**
     * Sized from the list in the constructor and filled only by createTracks.
     */
    public final TrackOutput[] tracks;
    /**
     * True from an accepted start until finish, seek or a rejected header byte.
     */
    public boolean active;
    /**
     * Header bytes still to check: 2 before the first, 1 before the second, 0 once payload copying
     * begins.
     */
    public int sectionState;
    /**
     * Bytes written to each track for the current sample; every track gets the same count.
     */
    public int bytesWritten;
    /**
     * PES time of the current sample; -9223372036854775807L marks it unset, and finish asserts it
     * was set.
     */
    public long presentationTimeUs;

    public DvbSubtitleReader(List<TsPayloadReader.DvbSubtitleInfo> list) {
        this.subtitleInfos = list;
        this.tracks = new TrackOutput[list.size()];
        this.presentationTimeUs = -9223372036854775807L;
    }

    @Override // unnamed.PayloadStreamReader
    public final void consume(ParsableByteArray data) {
        if (this.active) {
            // With no bytes left the state is kept, so the next consume call resumes at the same
            // header byte.
            if (this.sectionState == 2) {
                boolean proceed = false;
                if (data.bytesLeft() == 0) {
                    proceed = false;
                } else {
                    // The first header byte must equal 32; otherwise the reader deactivates and
                    // ignores data until the next start.
                    if (data.readUnsignedByte() != 32) {
                        this.active = false;
                    }
                    this.sectionState--;
                    proceed = this.active;
                }
                if (!proceed) {
                    return;
                }
            }
            if (this.sectionState == 1) {
                boolean proceed = false;
                if (data.bytesLeft() == 0) {
                    proceed = false;
                } else {
                    // The second header byte must equal 0, with the same deactivation on a
                    // mismatch.
                    if (data.readUnsignedByte() != 0) {
                        this.active = false;
                    }
                    this.sectionState--;
                    proceed = this.active;
                }
                if (!proceed) {
                    return;
                }
            }
            int position = data.getPosition();
            int dataCount = data.bytesLeft();
            TrackOutput[] trackArray = this.tracks;
            // Each track rewinds to the same start, so all tracks receive identical bytes. For
            // example, 100 bytes left with two tracks gives each track 100 bytes, and bytesWritten
            // grows by 100, not 200.
            for (TrackOutput track : trackArray) {
                data.setPosition(position);
                track.sampleData(data, dataCount);
            }
            this.bytesWritten += dataCount;
        }
    }

    @Override // unnamed.PayloadStreamReader
    public final void finish(boolean packetSeen) {
        if (this.active) {
            Assertions.checkState(this.presentationTimeUs != -9223372036854775807L);
            TrackOutput[] trackArray = this.tracks;
            for (TrackOutput track : trackArray) {
                // Flag 1 marks each subtitle sample as a key frame; size is the byte total since
                // start, with offset 0.
                track.sampleMetadata(this.presentationTimeUs, 1, this.bytesWritten, 0, null);
            }
            this.active = false;
        }
    }

    @Override // unnamed.PayloadStreamReader
    public final void start(int dataAlignmentIndicator, long pesTimeUs) {
        // A payload whose flag bit with value 4 is clear is ignored, and the previous state is
        // kept.
        if ((dataAlignmentIndicator & 4) == 0) {
            return;
        }
        this.active = true;
        this.presentationTimeUs = pesTimeUs;
        this.bytesWritten = 0;
        // Each new sample must first pass both header bytes.
        this.sectionState = 2;
    }

    @Override // unnamed.PayloadStreamReader
    public final void createTracks(ExtractorOutput output, ElementaryStreamReader.TrackIdGenerator idGenerator) {
        int i = 0;
        while (true) {
            TrackOutput[] trackArray = this.tracks;
            if (i < trackArray.length) {
                TsPayloadReader.DvbSubtitleInfo subtitleInfo = this.subtitleInfos.get(i);
                // A fresh id is generated per subtitle entry, and checkGenerated guards each read
                // of currentId and formatId.
                idGenerator.generateNewId2();
                idGenerator.checkGenerated();
                // Type 3 is media3's text track type.
                TrackOutput track = output.track(idGenerator.currentId, 3);
                Format.Builder builder = new Format.Builder();
                idGenerator.checkGenerated();
                builder.setId(idGenerator.formatId);
                builder.setSampleMimeType(MimeTypes.normalizeMimeType("application/dvbsubs"));
                builder.setInitializationData(Collections.singletonList(subtitleInfo.initializationData));
                builder.setLanguage(subtitleInfo.language);
                track.format(builder.build());
                trackArray[i] = track;
                i++;
            } else {
                return;
            }
        }
    }

    @Override // unnamed.PayloadStreamReader
    public final void seek() {
        // Deactivating here discards the partial sample; finish then writes nothing.
        this.active = false;
        this.presentationTimeUs = -9223372036854775807L;
    }
}

/*
 * Creates one closed-caption track output per given Format, giving each a new track id and copying
 * chosen fields of the Format into the output's format.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import java.util.List;

public final class ClosedCaptionTracks {
	public final List<Format> formats;
	public final TrackOutput[] outputs;

	public ClosedCaptionTracks(List<Format> formats) {
		this.formats = formats;
		this.outputs = new TrackOutput[formats.size()];
	}

	/**
	 * Output i is built from format i. Each track id comes from a fresh generateNewId2 call, so a
	 * generator with start 0 and step 1 gives ids 0, 1, 2 in list order.
	 */
	public final void initTracks(ExtractorOutput output, ElementaryStreamReader.TrackIdGenerator idGenerator) {
		for (int i = 0; i < this.outputs.length; i++) {
			idGenerator.generateNewId2();
			idGenerator.checkGenerated();
			TrackOutput trackOutput = output.track(idGenerator.currentId, 3);
			Format format = this.formats.get(i);
			String mimeType = format.sampleMimeType;
			// Only CEA-608 and CEA-708 MIME types are accepted; any other type makes checkArgument
			// throw.
			boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
			Assertions.checkArgument(isClosedCaption, "Invalid closed caption MIME type provided: " + mimeType);
			String id = format.id;
			// A format without an id takes the generator's formatId for this track.
			if (id == null) {
				idGenerator.checkGenerated();
				id = idGenerator.formatId;
			}

			Format.Builder builder = new Format.Builder();
			builder.setId(id);
			builder.setSampleMimeType(MimeTypes.normalizeMimeType(mimeType));
			builder.setSelectionFlags(format.selectionFlags);
			builder.setLanguage(format.language);
			builder.setAccessibilityChannel(format.accessibilityChannel);
			builder.setInitializationData(format.initializationData);
			trackOutput.format(builder.build());
			this.outputs[i] = trackOutput;
		}
	}
}

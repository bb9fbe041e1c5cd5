/*
 * Contract for readers of elementary stream data: createTracks sets up outputs, consume takes
 * payload chunks with flags, and seek resets parse state. The nested classes hold DRM init data
 * and scheme data. TrackIdGenerator hands out sequential numeric track ids and the matching
 * prefixed format ids.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface ElementaryStreamReader {
    void createTracks(TimestampAdjuster timestampAdjuster, ExtractorOutput output, ElementaryStreamReader.TrackIdGenerator trackIdGenerator);

    void consume(int flags, ParsableByteArray data) throws ParserException;

    void seek();

    final class DrmInitData {
        public final List<ElementaryStreamReader.SchemeData> schemeDataList;
        public final byte[] initData;
        
        public DrmInitData(int flags, @Nullable String name, @Nullable ArrayList list, byte[] initData) {
            // A null list becomes an empty list; otherwise the field is an unmodifiable view over
            // the given list.
            this.schemeDataList = list == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(list);
            this.initData = initData;
        }
    }

    final class SchemeData {
        public final String schemeId;
        public final byte[] data;

        public SchemeData(String schemeId, byte[] data) {
            this.schemeId = schemeId;
            this.data = data;
        }
    }

    final class TrackIdGenerator {
        public final String idPrefix;
        public final int startId;
        public final int step;
        public int currentId;
        public String formatId;
        
        public TrackIdGenerator(int id, int startId, int step) {
            // Integer.MIN_VALUE means no prefix; any other id is turned into a prefix by
            // NumberText.withSuffix with "/".
            this.idPrefix = id != Integer.MIN_VALUE ? NumberText.withSuffix(id, "/") : "";
            this.startId = startId;
            this.step = step;
            // Integer.MIN_VALUE marks that no id has been generated yet, which is the state
            // checkGenerated tests.
            this.currentId = Integer.MIN_VALUE;
            this.formatId = "";
        }
        
        public TrackIdGenerator(int startId, int step) {
            this(Integer.MIN_VALUE, startId, step);
        }
        
        /**
         * The first call sets currentId to startId, and each later call adds step. Example: with
         * the two-argument constructor, startId 1 and step 8, calls give 1, 9 and 17, with
         * formatIds "1", "9" and "17".
         */
        public final void generateNewId2() {
            final int currentId = this.currentId;
            int startId;
            if (currentId == Integer.MIN_VALUE) {
                startId = this.startId;
            } else {
                startId = currentId + this.step;
            }
            this.currentId = startId;
            this.formatId = this.idPrefix + this.currentId;
        }
        
        /**
         * Returns when an id exists; otherwise the message goes to StateErrors.raise.
         */
        public final void checkGenerated() {
            if (this.currentId != Integer.MIN_VALUE) {
                return;
            }
            StateErrors.raise("generateNewId() must be called before retrieving ids.");
        }
    }
}

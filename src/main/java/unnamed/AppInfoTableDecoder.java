package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AppInfoTableDecoder extends BaseEncoder
{
    public AppInfoTableDecoder(final int n) {
        super(n);
    }
    
    @Nullable
    @Override
    public final Metadata parseMetadata(final MetadataBuffer inputBuffer, final ByteBuffer byteBuffer) {
        final byte value = byteBuffer.get();
        // Only sections whose first byte is 116 are parsed; anything else yields null.
        if (value != 116) {
            return null;
        }
        final BitReader reader = new BitReader(byteBuffer.array(), byteBuffer.limit());
        reader.skipBits(12);
        final int sectionLength = reader.readBits(12);
        final int start = reader.getBytePosition();
        // The last 4 bytes of the section are left out of the application loop. With sectionLength
        // 100 and start 3, entries are read while the position is below 99.
        final int n = sectionLength - 4;
        reader.skipBits(44);
        reader.skipBytes(reader.readBits(12));
        reader.skipBits(16);
        final ArrayList<AppInfoTable> list = new ArrayList<AppInfoTable>();
        // Each entry has 48 skipped bits, an 8-bit control code, 4 skipped bits and a 12-bit
        // descriptor loop length.
        while (reader.getBytePosition() < start + n) {
            reader.skipBits(48);
            final int controlCode = reader.readBits(8);
            reader.skipBits(4);
            final int loopLength = reader.readBits(12);
            final int loopEnd = reader.getBytePosition() + loopLength;
            String s = null;
            String s2 = null;
            while (reader.getBytePosition() < loopEnd) {
                final int descriptorTag = reader.readBits(8);
                final int descriptorLength = reader.readBits(8);
                final int descriptorEnd = reader.getBytePosition() + descriptorLength;
                if (descriptorTag == 2) {
                    final int kind = reader.readBits(16);
                    reader.skipBits(8);
                    if (kind == 3) {
                        while (reader.getBytePosition() < descriptorEnd) {
                            final int textLength = reader.readBits(8);
                            final byte[] array = new byte[textLength];
                            reader.readBytes(textLength, array);
                            // A later text in the same descriptor overwrites s, so only the last
                            // one is kept.
                            s = new String(array, TextEncodings.DEFAULT);
                            final int skipCount = reader.readBits(8);
                            for (int i = 0; i < skipCount; ++i) {
                                reader.skipBytes(reader.readBits(8));
                            }
                        }
                    }
                }
                else if (descriptorTag == 21) {
                    final byte[] array2 = new byte[descriptorLength];
                    reader.readBytes(descriptorLength, array2);
                    s2 = new String(array2, TextEncodings.DEFAULT);
                }
                // Jumping to descriptorEnd realigns the reader whatever was consumed, so unknown
                // tags or partial reads cannot shift the next descriptor.
                reader.setPosition(descriptorEnd * 8);
            }
            reader.setPosition(loopEnd * 8);
            // An entry missing either string is dropped.
            if (s == null) {
                continue;
            }
            if (s2 == null) {
                continue;
            }
            list.add(new AppInfoTable(controlCode, s.concat(s2)));
        }
        // Returns null, not an empty Metadata, when no entry qualifies.
        if (list.isEmpty()) {
            return null;
        }
        return new Metadata(list);
    }
}

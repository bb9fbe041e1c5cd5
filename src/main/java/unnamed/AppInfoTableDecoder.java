/*
 * Parses a byte buffer as a section table into Media3 Metadata that holds AppInfoTable entries.
 * Each entry pairs an 8-bit control code with a string built from two descriptors. The method
 * returns null when the first byte isn't 116 or when no entry has both strings. parseMetadata
 * walks the section with a ParsableBitArray: a fixed header, then a skipped block, then a loop of
 * entries, each with its own descriptor loop. Every entry and descriptor is bounded by a byte
 * length read just before it, and the reader is reset to that bound afterwards, so unknown or
 * partly read content never shifts later fields. The other overridden members throw instead of
 * doing work.
 */
package unnamed;

import android.graphics.Typeface;
import androidx.annotation.Nullable;
import androidx.compose.ui.graphics.Paint;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.reflect.KClass;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleCollector;
import kotlinx.serialization.modules.SerializersModuleKt;

public final class AppInfoTableDecoder extends BaseEncoder
{
    public AppInfoTableDecoder(final int n) {
        super(n);
    }
    
    @Nullable
    @Override
    public final Metadata parseMetadata(final MetadataInputBuffer inputBuffer, final ByteBuffer byteBuffer) {
        // get() reads the tag only for this check. The bit reader below starts at index 0 of the
        // backing array, so it reads this same byte again.
        final byte value = byteBuffer.get();
        if (value != 116) {
            return null;
        }
        final ParsableBitArray reader = new ParsableBitArray(byteBuffer.array(), byteBuffer.limit());
        // These 12 bits are the tag byte plus four header bits, which leaves the reader on the
        // 12-bit section length.
        reader.skipBits(12);
        final int sectionLength = reader.readBits(12);
        final int start = reader.getBytePosition();
        // The section's last 4 bytes are kept out of the entry loop. Example: a length of 30 read
        // at byte position 3 lets entries run while the position is below 29.
        final int n = sectionLength - 4;
        reader.skipBits(44);
        // The 12-bit value is a count of bytes skipped as one block before the entries; then 16
        // more bits are passed over.
        reader.skipBytes(reader.readBits(12));
        reader.skipBits(16);
        final ArrayList<AppInfoTable> list = new ArrayList<AppInfoTable>();
        while (reader.getBytePosition() < start + n) {
            // Each entry starts with 48 skipped bits, then the control code, 4 skipped bits and a
            // 12-bit length in bytes that bounds the entry's descriptors.
            reader.skipBits(48);
            final int controlCode = reader.readBits(8);
            reader.skipBits(4);
            final int loopLength = reader.readBits(12);
            final int loopEnd = reader.getBytePosition() + loopLength;
            // Both strings reset for every entry, so a value found in one entry never carries into
            // the next.
            String s = null;
            String s2 = null;
            while (reader.getBytePosition() < loopEnd) {
                final int descriptorTag = reader.readBits(8);
                final int descriptorLength = reader.readBits(8);
                final int descriptorEnd = reader.getBytePosition() + descriptorLength;
                if (descriptorTag == 2) {
                    final int kind = reader.readBits(16);
                    reader.skipBits(8);
                    // Only a tag-2 descriptor whose 16-bit field is 3 yields text; any other kind
                    // is passed over by the realignment below.
                    if (kind == 3) {
                        while (reader.getBytePosition() < descriptorEnd) {
                            final int textLength = reader.readBits(8);
                            final byte[] array = new byte[textLength];
                            reader.readBytes(array, 0, textLength);
                            // Each pass overwrites s, so when the descriptor holds several
                            // length-prefixed texts, the last one is kept.
                            s = new String(array, StandardCharsets.US_ASCII);
                            // Each text is followed by a count of further length-prefixed byte
                            // strings, which are read past and not kept.
                            final int skipCount = reader.readBits(8);
                            for (int i = 0; i < skipCount; ++i) {
                                reader.skipBytes(reader.readBits(8));
                            }
                        }
                    }
                }
                else if (descriptorTag == 21) {
                    // The whole body of a tag-21 descriptor is taken as US-ASCII text, and a later
                    // tag-21 descriptor in the same entry replaces it.
                    final byte[] array2 = new byte[descriptorLength];
                    reader.readBytes(array2, 0, descriptorLength);
                    s2 = new String(array2, StandardCharsets.US_ASCII);
                }
                // Jumping to the descriptor's stated end keeps the reader aligned however many
                // bytes the branch consumed, including none for unknown tags.
                reader.setPosition(descriptorEnd * 8);
            }
            reader.setPosition(loopEnd * 8);
            // An entry is dropped unless it yielded both strings. The kept text is s followed
            // directly by s2, so "a/" and "b" give "a/b".
            if (s == null) {
                continue;
            }
            if (s2 == null) {
                continue;
            }
            list.add(new AppInfoTable(controlCode, s.concat(s2)));
        }
        // An empty list gives null, not an empty Metadata.
        if (list.isEmpty()) {
            return null;
        }
        return new Metadata(list);
    }

    // The members below belong to the other classes merged into BaseEncoder (the serialization
    // encoder and decoder, the ExoPlayer 2 decoder and the rest); this decoder does none of their
    // jobs. Untyped decodes throw as BaseEncoder's own do.

    @Override
    public SerializersModule getSerializersModule() {
        // Returns the shared empty module, so this decoder finds no contextual serializers.
        return SerializersModuleKt.getEmptySerializersModule();
    }

    @Override
    public byte decodeByte() {
        // The NullPointerException after this call gives the method a throw as its last statement.
        // It runs only if throwUnsupportedDecode returns normally.
        throwUnsupportedDecode();
        throw new NullPointerException();
    }

    @Override
    public short decodeShort() {
        throwUnsupportedDecode();
        throw new NullPointerException();
    }

    @Override
    public int decodeInt() {
        throwUnsupportedDecode();
        throw new NullPointerException();
    }

    @Override
    public long decodeLong() {
        throwUnsupportedDecode();
        throw new NullPointerException();
    }

    @Override
    public com.google.android.exoplayer2.metadata.Metadata parseLegacyMetadata(
            final com.google.android.exoplayer2.metadata.MetadataInputBuffer buffer, final ByteBuffer data) {
        // Buffers of the older exoplayer2 types are never parsed; this method always throws.
        throw new UnsupportedOperationException("AppInfoTableDecoder decodes Media3 buffers only");
    }

    @Override
    public void writeValue(final SqlStatement node, final Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String currentName() {
        throw new UnsupportedOperationException();
    }

    @Override
    public SerializationStrategy<?> findEncoder(final KClass<?> type, final Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DeserializationStrategy<?> findSerializer(final String name, final KClass<?> type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SerialDescriptor createDescriptor(final KClass<?> type, final List<?> arguments) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void bindEncoder(final SerializersModuleCollector target) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void initDecoder(final DecoderSource source, final DecoderOptions options,
            final DecoderListener listener, final DecoderCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void encodeTimedSample(final float value, final long timestamp, final Paint sink) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<?, ?> getElements() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object readFrom(final InputSource source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean canRead(final InputSource source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isReady() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void applyValue(final int value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void applyTypeface(final Typeface typeface, final boolean flag) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isEmpty() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<?> verifyChain(final List<?> chain, final String hostname) throws SSLPeerUnverifiedException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object currentValue() {
        throw new UnsupportedOperationException();
    }
}

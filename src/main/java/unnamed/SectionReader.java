/*
 * Rebuilds sections from payload chunks and passes each complete section to a
 * SectionPayloadReader. At a payload unit start, consume follows the pointer field. It then reads
 * a 3-byte header giving the section length and whether a CRC is present, buffers the rest and
 * checks the CRC. awaitingStart is set by createTracks, seek, padding and CRC failure; while it is
 * set, data is dropped until the next unit start.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;

public final class SectionReader implements ElementaryStreamReader {
    public final SectionPayloadReader payloadReader;
    public final ParsableByteArray sectionBuffer;

    public boolean awaitingStart;
    /**
     * Bytes of the current section already in sectionBuffer, header included; 0 means the next
     * byte starts a section.
     */
    public int bytesRead;
    /**
     * Total section size including the 3-byte header; it is valid only once bytesRead has reached
     * 3.
     */
    public int sectionLength;
    public boolean hasCrc;


    public SectionReader(SectionPayloadReader payloadReader) {
        this.payloadReader = payloadReader;
        this.sectionBuffer = new ParsableByteArray(32);
    }

    @Override
    public final void createTracks(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator trackIdGenerator) {
        payloadReader.init(timestampAdjuster, output, trackIdGenerator);
        this.awaitingStart = true;
    }

    @Override
    public final void consume(int flags, ParsableByteArray data) {
        int pointerPosition = -1;

        // Flag bit 1 marks a unit start, whose first byte gives the offset of the first new
        // section after that byte. Example: pointer value 5 read at position 0 gives
        // pointerPosition 6.
        boolean payloadUnitStart = (flags & 1) != 0;
        if (payloadUnitStart) {
            int pointerField = data.readUnsignedByte();
            pointerPosition = data.getPosition() + pointerField;
        }

        if (this.awaitingStart) {
            if (!payloadUnitStart) {
                return;
            }
            this.awaitingStart = false;
            // While resynchronizing, bytes before the pointer belong to a section whose start was
            // lost, so they are skipped. Outside this case the pointer byte is consumed and
            // reading goes on with the current section's remaining bytes.
            data.setPosition(pointerPosition);
            bytesRead = 0;
        }

        while (data.bytesLeft() > 0) {
            // The header can arrive split across chunks, so it is gathered until bytesRead reaches
            // 3.
            if (bytesRead < 3) {
                if (bytesRead == 0) {
                    // peek the first byte of the section
                    int pointerField = data.readUnsignedByte();
                    data.setPosition(data.getPosition() - 1);
                    if (pointerField == 255) {
                        // 0xFF is padding; wait for the next section start.
                        this.awaitingStart = true;
                        return;
                    }
                }

                // Parsing section header
                int bytesToRead = Math.min(data.bytesLeft(), 3 - this.bytesRead);
                data.readBytes(this.sectionBuffer.getData(), this.bytesRead, bytesToRead);
                this.bytesRead += bytesToRead;
                if (this.bytesRead == 3) { // reached end of the section header
                    this.sectionBuffer.setPosition(0);
                    this.sectionBuffer.setLimit(3);
                    this.sectionBuffer.skipBytes(1);
                    // The length is 12 bits, taken from the low 4 bits of the second byte and all
                    // of the third, plus 3 for the header, and the top bit of the second byte
                    // marks a CRC. Example: header bytes xx B0 0D give hasCrc true and
                    // sectionLength 13 + 3 = 16.
                    int sectionLengthHi = this.sectionBuffer.readUnsignedByte();
                    int sectionLengthLo = this.sectionBuffer.readUnsignedByte();
                    this.hasCrc = (sectionLengthHi & 128) != 0;
                    this.sectionLength = (((sectionLengthHi & 15) << 8) | sectionLengthLo) + 3;
                    byte[] sectionBuffer = this.sectionBuffer.getData();
                    if (sectionBuffer.length < this.sectionLength) {
                        // The buffer grows to at least the section length, or to double its size
                        // when that is larger, but never beyond 4098, which equals the largest
                        // 12-bit length 4095 plus 3.
                        this.sectionBuffer.ensureCapacity(Math.min(4098, Math.max(this.sectionLength, sectionBuffer.length * 2)));
                    }
                }
            } else {
                int bytesToRead = Math.min(data.bytesLeft(), this.sectionLength - this.bytesRead);
                data.readBytes(this.sectionBuffer.getData(), this.bytesRead, bytesToRead);
                this.bytesRead += bytesToRead;
                if (this.bytesRead == this.sectionLength) {
                    if (this.hasCrc) {
                       int crc = -1;
                        byte[] sectionBuffer = this.sectionBuffer.getData();
                        for (int i = 0; i < this.sectionLength; i++) {
                            // The running value starts at -1 and covers every byte, the stored CRC
                            // included. Any non-zero remainder drops the section and waits for the
                            // next unit start.
                            crc = (crc << 8) ^ StreamUtil.CRC32_TABLE[((crc >>> 24) ^ (sectionBuffer[i] & 0xff)) & 0xff];
                        }
                        
                        if (crc != 0) {
                            awaitingStart = true;
                            return;
                        }
                        this.sectionBuffer.setLimit(this.sectionLength - 4); // exclude the CRC_32
                    } else {
                        this.sectionBuffer.setLimit(this.sectionLength);
                    }
                    this.sectionBuffer.setPosition(0);
                    this.payloadReader.consume(this.sectionBuffer);
                    // Resetting lets another section in the same chunk start with the padding
                    // check.
                    this.bytesRead = 0;
                }
            }
        }
    }

    @Override
    public final void seek() {
        // Drops any partial section; parsing resumes at the next unit start.
        this.awaitingStart = true;
    }
}

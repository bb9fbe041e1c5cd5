/*
 * Feeds hand-built input to Media3-based readers, timestamp and seek-map classes, an audio
 * processor and timelines, then checks each result against values worked out by hand. Recorder is
 * both the extractor output and every track output, so whatever a reader emits (its format, sample
 * bytes and sample times) gathers in one object that the assertions read. The section cases append
 * a CRC made by the companion's crc32, so a byte changed afterwards no longer matches its CRC.
 */
package unnamed

import androidx.media3.common.C
import androidx.media3.common.DataReader
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.ShuffleOrder
import androidx.media3.exoplayer.source.SilenceMediaSource
import androidx.media3.exoplayer.source.SinglePeriodTimeline
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.metadata.MetadataInputBuffer
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.ts.TsPayloadReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Media3 fragments of unnamed/ on input made for them, over the real Media3. */
@RunWith(RobolectricTestRunner::class)
class MediaPartsTest {

    /** A track output that keeps the format and the sample bytes and times it is given. */
    private class Recorder : ExtractorOutput, TrackOutput {
        /**
         * Only the latest format is kept; a second format call replaces the first.
         */
        var format: Format? = null
        val bytes = ArrayList<Byte>()
        val sampleTimes = ArrayList<Long>()
        /**
         * Every track id gets this same object, so the samples of several tracks would interleave
         * in one list.
         */
        override fun track(id: Int, type: Int): TrackOutput = this
        override fun endTracks() {}
        override fun seekMap(seekMap: SeekMap) {}
        override fun format(format: Format) { this.format = format }
        /**
         * Only the ParsableByteArray overload records bytes; a reader that writes through a
         * DataReader makes the test fail with this exception.
         */
        override fun sampleData(input: DataReader, length: Int, allowEndOfInput: Boolean, sampleDataPart: Int): Int =
            throw UnsupportedOperationException()
        override fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int) {
            // Reads exactly length bytes, moving data's position on by that many, as a track
            // output must.
            repeat(length) { bytes.add(data.readUnsignedByte().toByte()) }
        }
        /**
         * Only the time is kept, so tests can check when samples were committed but not their
         * flags or sizes.
         */
        override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) {
            sampleTimes.add(timeUs)
        }
    }

    @Test
    fun dvbSubtitleAndSectionsAreReadIntoTheirOutput() {
        val out = Recorder()
        // The subtitle info names the language eng, and the test expects the format's language as
        // en.
        val reader = DvbSubtitleReader(listOf(TsPayloadReader.DvbSubtitleInfo("eng", 0x10, byteArrayOf(0, 1, 0, 2))))
        reader.createTracks(out, ElementaryStreamReader.TrackIdGenerator(1, 0x20, 1))
        // The sample time asserted below, 1000, is the second value passed here.
        reader.start(4, 1000L)
        // Of these four bytes, the test expects only the last two, 0x0F and 0x10, to reach the
        // output.
        reader.consume(ParsableByteArray(byteArrayOf(0x20, 0x00, 0x0F, 0x10)))
        reader.finish(false)
        assertEquals("application/dvbsubs", out.format!!.sampleMimeType)
        assertEquals("en", out.format!!.language)
        assertEquals(listOf<Byte>(0x0F, 0x10), out.bytes)
        assertEquals(listOf(1000L), out.sampleTimes)

        // A section with a CRC reaches its payload reader without the CRC; a bad CRC drops it.
        val sections = ArrayList<List<Int>>()
        // Each section is copied as unsigned ints, so the assertions compare values from 0 to 255,
        // such as 0xB0, and not signed bytes.
        val sectionReader = SectionReader(object : SectionPayloadReader {
            override fun init(adjuster: TimestampAdjuster, output: ExtractorOutput, ids: ElementaryStreamReader.TrackIdGenerator) {}
            override fun consume(sectionData: ParsableByteArray) {
                sections.add(List(sectionData.bytesLeft()) { sectionData.readUnsignedByte() })
            }
        })
        sectionReader.createTracks(TimestampAdjuster(0), out, ElementaryStreamReader.TrackIdGenerator(0, 1))
        // Table id 0x74, then 0xB0 sets the section-syntax bit and 0x06 is the section length: the
        // two bytes 0x01 and 0x02 plus the four CRC bytes appended here.
        val section = byteArrayOf(0x74, 0xB0.toByte(), 0x06, 0x01, 0x02) + crc32(byteArrayOf(0x74, 0xB0.toByte(), 0x06, 0x01, 0x02))
        // The leading zero is the MPEG-2 pointer field, so the section starts right after it.
        sectionReader.consume(1, ParsableByteArray(byteArrayOf(0) + section))
        // The four CRC bytes are gone; only the five header and payload bytes arrive.
        assertEquals(listOf(listOf(0x74, 0xB0, 0x06, 0x01, 0x02)), sections)
        // Changing a byte after its CRC was computed makes the CRC mismatch, so this section is
        // dropped and the list keeps one entry.
        section[4] = 0x03
        sectionReader.consume(1, ParsableByteArray(byteArrayOf(0) + section))
        assertEquals(1, sections.size)

        // An application information table gives its application's URL (base and location);
        // another table is none.
        val url = "https://ait.test/".toByteArray()
        val path = "app/index.html".toByteArray()
        // Tag 2 is the transport protocol descriptor: its length, url.size + 5, covers protocol id
        // 3 in two bytes, a label byte, the URL length byte, the URL and a zero URL-extension
        // count. Tag 21 carries the application's location, here the path.
        val descriptors = byteArrayOf(2, (url.size + 5).toByte(), 0, 3, 0, url.size.toByte()) + url + byteArrayOf(0) +
            byteArrayOf(21, path.size.toByte()) + path
        // Six zero bytes for the organisation and application ids, control code 1 (autostart, as
        // asserted), then 0xF0 with the descriptor loop length as a 12-bit field.
        val entry = ByteArray(6) + byteArrayOf(1, 0xF0.toByte(), descriptors.size.toByte()) + descriptors
        // Section length 13 + entry.size counts the nine bytes after the length field up to the
        // application loop, the entry and four trailing bytes where the CRC sits. The common
        // descriptor loop is empty, and the application loop length is entry.size.
        val ait = byteArrayOf(0x74, 0xF0.toByte(), (13 + entry.size).toByte(), 0, 0x10, 0xC1.toByte(), 0, 0,
            0xF0.toByte(), 0, 0xF0.toByte(), entry.size.toByte()) + entry + ByteArray(4)
        fun decode(bytes: ByteArray) = AppInfoTableDecoder(0).decodeMetadata(MetadataInputBuffer().apply { data = ByteBuffer.wrap(bytes) })
        val table = decode(ait)!!.get(0) as AppInfoTable
        assertEquals(AppInfoTable.CONTROL_CODE_AUTOSTART, table.controlCode)
        // The URL is the base from descriptor 2 followed by the path from descriptor 21.
        assertEquals("https://ait.test/app/index.html", table.url)
        // With any table id but 0x74, the test expects no metadata at all.
        ait[0] = 0x42
        assertEquals(null, decode(ait))
    }

    @Test
    fun timestampAdjusterConvertsAndWrapsAround() {
        val adjuster = TimestampAdjuster(0)
        // Timestamps are 90 kHz ticks. The first one, 90,000, maps to 0, and each further 90,000
        // ticks is one second, so 180,000 gives 1,000,000 µs.
        assertEquals(0L, adjuster.adjustTimestampFromPts(90_000))
        assertEquals(1_000_000L, adjuster.adjustTimestampFromPts(180_000))
        val wrapping = TimestampAdjuster(0)
        // PTS is 33 bits, so this is one second before the wrap. The next value, 90,000, is read
        // as two seconds later, not as a jump back.
        assertEquals(0L, wrapping.adjustTimestampFromPts((1L shl 33) - 90_000))
        assertEquals(2_000_000L, wrapping.adjustTimestampFromPts(90_000))
    }

    @Test
    fun seekMapsGiveTheirSeekPoints() {
        // 160,100 bytes minus the first 100 leaves 160,000; at 128,000 bit/s that is 160,000 × 8 /
        // 128,000 = 10 s.
        val constant = ConstantBitrateSeekMap(160_100, 100, 128_000, 1000, false)
        assertEquals(10_000_000L, constant.durationUs)
        val point = constant.getSeekPoints(1_500_000).first
        assertEquals(1_500_000L, point.timeUs)
        // 1.5 s at 16,000 bytes/s is 24,000 bytes, a whole number of 1000-byte frames, plus the
        // 100-byte start gives 24,100 with the time left at 1.5 s.
        assertEquals(24_100L, point.position)

        // The times are in milliseconds, as the µs results show: position 2000 lies halfway
        // between 1000 and 3000, so 150 ms, and 50 ms lies halfway to position 1000, so 500.
        val interpolating = InterpolatingSeekMap(longArrayOf(0, 1000, 3000), longArrayOf(0, 100, 200), C.TIME_UNSET)
        assertEquals(200_000L, interpolating.durationUs)
        assertEquals(500L, interpolating.getSeekPoints(50_000).first.position)
        assertEquals(150_000L, interpolating.getTimeUs(2000))
    }

    @Test
    fun channelMappingProcessorReordersChannels() {
        val processor = ChannelMappingProcessor()
        // configure takes its output channel count from pendingChannels, so this is set first; 1
        // then 0 swaps the two channels.
        processor.pendingChannels = intArrayOf(1, 0)
        val format = processor.configure(AudioProcessor.AudioFormat(44_100, 2, C.ENCODING_PCM_16BIT))
        assertEquals(2, format.channelCount)
        // Input is queued only after flush, as Media3 audio processors expect after configure.
        processor.flush()
        // A direct buffer in native order holding two frames of two 16-bit samples.
        val input = ByteBuffer.allocateDirect(8).order(ByteOrder.nativeOrder())
        input.putShort(1).putShort(2).putShort(3).putShort(4).flip()
        processor.queueInput(input)
        val output = processor.output
        // Each frame's samples swap: (1, 2), (3, 4) become (2, 1), (4, 3).
        assertArrayEquals(shortArrayOf(2, 1, 4, 3), ShortArray(4) { output.getShort() })

        processor.pendingChannels = intArrayOf(0)
        // A one-entry mapping gives one output channel from two-channel input.
        assertEquals(1, processor.configure(AudioProcessor.AudioFormat(44_100, 2, C.ENCODING_PCM_16BIT)).channelCount)
    }

    @Test
    fun timelinesAnswerWindowAndPeriodQueries() {
        fun single(durationUs: Long) = SinglePeriodTimeline(durationUs, true, false, false, null, MediaItem.fromUri("https://example.test/a"))
        val concatenated = ConcatenatedTimeline(arrayOf(single(1_000_000), single(2_000_000)), arrayOf("a", "b"), ShuffleOrder.DefaultShuffleOrder(2))
        assertEquals(2, concatenated.windowCount)
        assertEquals(2, concatenated.periodCount)
        // With repeat off and no shuffle, window 0 is followed by window 1.
        assertEquals(1, concatenated.getNextWindowIndex(0, Player.REPEAT_MODE_OFF, false))
        assertEquals(2_000_000L, concatenated.getWindow(1, Timeline.Window()).durationUs)
        // With true, the period's uid is filled in, and it must round-trip through
        // getIndexOfPeriod and getUidOfPeriod.
        val period = concatenated.getPeriod(1, Timeline.Period(), true)
        assertEquals(1, concatenated.getIndexOfPeriod(period.uid!!))
        assertEquals(period.uid, concatenated.getUidOfPeriod(1))

        // The forwarding timeline hands the queries on.
        val forwarding = object : ForwardingTimeline(concatenated) {}
        assertEquals(2, forwarding.windowCount)
        assertEquals(1, forwarding.getIndexOfPeriod(period.uid!!))

        // A masking source shows a placeholder until its child's timeline arrives.
        val masking = MaskingMediaSource(SilenceMediaSource(5_000_000), false)
        // Before prepareSource, the window is a placeholder.
        assertTrue(masking.maskingTimeline.getWindow(0, Timeline.Window()).isPlaceholder)
        var timeline: Timeline? = null
        // The timeline is read right after this call with !!, so the test expects it to arrive
        // before prepareSource returns.
        masking.prepareSource({ _, t -> timeline = t }, null, PlayerId.UNSET)
        val window = timeline!!.getWindow(0, Timeline.Window())
        assertEquals(5_000_000L, window.durationUs)
        assertEquals(false, window.isPlaceholder)
        // The real timeline still answers the placeholder period uid with index 0.
        assertEquals(0, timeline!!.getIndexOfPeriod(MaskingMediaSource.MaskingTimeline.PLACEHOLDER_UID))
    }

    private companion object {
        /** MPEG-2's CRC-32 (polynomial 0x04C11DB7, MSB first), big-endian. */
        fun crc32(data: ByteArray): ByteArray {
            // Starts from all ones with no final inversion. Each byte is xored into the top eight
            // bits, and each of eight shifts xors in the polynomial when the bit shifted out, the
            // sign bit, was set.
            var crc = -1
            for (b in data) {
                crc = crc xor ((b.toInt() and 0xFF) shl 24)
                repeat(8) { crc = if (crc < 0) (crc shl 1) xor 0x04C11DB7 else crc shl 1 }
            }
            // Most significant byte first, as MPEG-2 sections carry their CRC.
            return byteArrayOf((crc ushr 24).toByte(), (crc ushr 16).toByte(), (crc ushr 8).toByte(), crc.toByte())
        }
    }
}

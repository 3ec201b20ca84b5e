/*
 * Tests for the app's media parsing and metadata classes, run under Robolectric, each building its
 * input by hand and checking exact outputs. Helper methods build those inputs: pictureBlock writes
 * a picture frame in the big-endian layout that AttachedPicture.fromStream reads, audio makes a
 * Format with only id, label and MIME type set, and decode runs VobsubCueBuilder's run-length
 * parser over a fixed four-colour palette. Tests share no state apart from the constants UNSET and
 * COLOURS.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The extractor and metadata copies: seek maps, cues, pictures, samples, PCR, AC-3, VobSub. */
@RunWith(RobolectricTestRunner.class)
public class MediaParsingTest {
    /**
     * Long.MIN_VALUE + 1, which the tested code returns for an unknown duration or a PCR it cannot
     * read.
     */
    private static final long UNSET = -9223372036854775807L;

    @Test
    public void constantBitrateSeekPointsAlignToFramesAndMapBack() {
        // 1,000,000 bytes of 128 kbit/s audio after a 100-byte header, in 384-byte frames.
        ChunkIndex index = new ChunkIndex(1_000_100, 100, 128_000, 384, false, true);
        // 1,000,000 data bytes × 8 bits / 128,000 bit/s = 62.5 s.
        assertEquals(62_500_000L, index.getDurationUs());
        assertTrue(index.isSeekable());
        // 10 s at 128 kbit/s is data byte 160,000; aligned down to a frame that is 416 × 384 =
        // 159,744, so the first point is at 159,744 + 100 = 159,844 with time 159,744 × 8 /
        // 128,000 s = 9.984 s, and the second is one frame later at 160,228 and 10.008 s.
        SeekMap.SeekPoints points = index.getSeekPoints(10_000_000);
        assertEquals(9_984_000L, points.first.timeUs);
        assertEquals(159_844L, points.first.position);
        assertEquals(10_008_000L, points.second.timeUs);
        assertEquals(160_228L, points.second.position);
        // Past the end: the last whole frame, and no next frame inside the stream.
        points = index.getSeekPoints(100_000_000);
        // Clamped to the data length minus one frame, 1,000,000 − 384 = 999,616, plus the 100-byte
        // header.
        assertEquals(999_716L, points.first.position);
        assertSame(points.first, points.second);
        // Time is taken from the position less the header: (16,100 − 100) × 8 / 128,000 s = 1 s; a
        // position inside the header gives 0, not a negative time.
        assertEquals(1_000_000L, index.getTimeUs(16_100));
        assertEquals(0L, index.getTimeUs(50));

        // Unknown length: only a constant bitrate allows seeking, and then to one point.
        ChunkIndex unknown = new ChunkIndex(-1, 100, 128_000, 384, false, false);
        assertEquals(UNSET, unknown.getDurationUs());
        assertFalse(unknown.isSeekable());
        // Without seeking, the only point is the data start, at the header length, with time 0.
        assertEquals(100L, unknown.getSeekPoints(5_000_000).first.position);
        assertEquals(0L, unknown.getSeekPoints(5_000_000).second.timeUs);
        ChunkIndex cbr = new ChunkIndex(-1, 100, 128_000, -1, true, false);
        assertTrue(cbr.isSeekable());
        // With a constant bitrate but no frame size there is no alignment: 160,000 + 100.
        assertEquals(160_100L, cbr.getSeekPoints(10_000_000).first.position);
        // A zero bitrate fails in the constructor with ArithmeticException.
        assertThrows(ArithmeticException.class, () -> new ChunkIndex(1000, 0, 0, 1, false, true));
    }

    @Test
    public void webVttCuesAtATimeWithUnplacedLinesStackedInStartOrder() {
        Cue placed = new Cue.Builder().setText("posta").setLine(0.5f, Cue.LINE_TYPE_FRACTION).build();
        Cue later = new Cue.Builder().setText("segunda").build();
        Cue earlier = new Cue.Builder().setText("primeira").build();
        ArrayList<WebvttCueInfo> infos = new ArrayList<>(Arrays.asList(
                new WebvttCueInfo(placed, 0, 5), new WebvttCueInfo(later, 3, 8), new WebvttCueInfo(earlier, 2, 6)));
        // Placed spans 0–5, later 3–8 and earlier 2–6, so all three are active at time 4.
        ViewNodeList subtitle = new ViewNodeList(infos);

        List cues = subtitle.getCues(4);
        assertEquals(3, cues.size());
        // A cue with its own line position comes back as the same object; cues without one are
        // copied and given stacked line numbers -1, -2, … by start time, so earlier (start 2) gets
        // -1 before later (start 3), whatever the list order.
        assertSame(placed, cues.get(0));
        assertEquals("primeira", ((Cue) cues.get(1)).text);
        assertEquals(-1f, ((Cue) cues.get(1)).line, 0f);
        assertEquals("segunda", ((Cue) cues.get(2)).text);
        assertEquals(-2f, ((Cue) cues.get(2)).line, 0f);
        assertEquals(Cue.LINE_TYPE_NUMBER, ((Cue) cues.get(2)).lineType);
        // End times are exclusive.
        assertEquals(2, subtitle.getCues(5).size());
        assertEquals(0, subtitle.getCues(8).size());

        // Event times are the six start and end times in order: 0, 2, 3, 5, 6, 8. The first one
        // after 4 is at index 3 (time 5), nothing follows 8, and index 6 is out of range.
        assertEquals(6, subtitle.getEventTimeCount());
        assertEquals(3, subtitle.getNextEventTimeIndex(4));
        assertEquals(5L, subtitle.getEventTime(3));
        assertEquals(-1, subtitle.getNextEventTimeIndex(8));
        assertThrows(IllegalArgumentException.class, () -> subtitle.getEventTime(6));
    }

    @Test
    public void pictureFrameParsesAndFillsTheArtwork() throws IOException {
        // A nonzero last byte in a 200,000-byte payload checks that all of it is copied, not only
        // a prefix.
        byte[] image = new byte[200_000];
        image[199_999] = 7;
        AttachedPicture picture = AttachedPicture.fromStream(new ParsableByteArray(pictureBlock(3, "IMAGE/JPEG", "Capa ç", image)));
        assertEquals(3, picture.pictureType);
        // The MIME type is lower-cased on read, so "IMAGE/JPEG" here and "image/jpeg" below give
        // equal pictures with equal hash codes.
        assertEquals("image/jpeg", picture.mimeType);
        // The description is read by its byte count as UTF-8: "Capa ç" is 7 bytes but 6
        // characters.
        assertEquals("Capa ç", picture.description);
        assertEquals(300, picture.width);
        assertEquals(24, picture.depth);
        assertArrayEquals(image, picture.pictureData);
        AttachedPicture again = AttachedPicture.fromStream(new ParsableByteArray(pictureBlock(3, "image/jpeg", "Capa ç", image)));
        assertEquals(picture, again);
        assertEquals(picture.hashCode(), again.hashCode());
        assertEquals("Picture: mimeType=image/jpeg, description=Capa ç", picture.toString());
        assertNull(picture.getWrappedMetadataFormat());

        // A front cover (type 3) wins over a later picture of another type.
        MediaMetadata.Builder builder = new MediaMetadata.Builder();
        picture.populateMediaMetadata(builder);
        // This type-4 picture comes later but does not replace the type-3 artwork.
        AttachedPicture.fromStream(new ParsableByteArray(pictureBlock(4, "image/png", "", new byte[] {1}))).populateMediaMetadata(builder);
        MediaMetadata metadata = builder.build();
        assertArrayEquals(image, metadata.artworkData);
        assertEquals(Integer.valueOf(3), metadata.artworkDataType);

        // A data length of -1 reaches array allocation and throws NegativeArraySizeException.
        assertThrows(NegativeArraySizeException.class, () -> AttachedPicture.fromStream(new ParsableByteArray(pictureBlock(3, "image/png", "", null))));
    }

    /**
     * Writes through DataOutputStream, so all ints are big-endian: type, MIME length and ASCII
     * bytes, description byte length and UTF-8 bytes, four ints of which the test reads back 300
     * as width and 24 as depth, then data length and data.
     */
    private static byte[] pictureBlock(int type, String mime, String description, byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(type);
        out.writeInt(mime.length());
        out.write(mime.getBytes(StandardCharsets.US_ASCII));
        byte[] text = description.getBytes(StandardCharsets.UTF_8);
        out.writeInt(text.length);
        out.write(text);
        for (int value : new int[] {300, 200, 24, 0}) {
            out.writeInt(value);
        }
        // A null payload writes length -1 and no bytes, for the negative-length case.
        out.writeInt(data == null ? -1 : data.length);
        if (data != null) {
            out.write(data);
        }
        return bytes.toByteArray();
    }

    @Test
    public void metadataEntriesAndFormatKeysCompareByValue() {
        List<String> variants = new ArrayList<>(List.of("v1"));
        HlsTrackMetadataEntry entry = new HlsTrackMetadataEntry("audio", "Português", variants);
        // The entry still equals one built with only "v1", so it holds a copy of the variants list
        // taken at construction.
        variants.add("v2");
        assertEquals(new HlsTrackMetadataEntry("audio", "Português", List.of("v1")), entry);
        assertEquals(new HlsTrackMetadataEntry("audio", "Português", List.of("v1")).hashCode(), entry.hashCode());
        assertNotEquals(new HlsTrackMetadataEntry(null, "Português", List.of("v1")), entry);
        assertEquals("HlsTrackMetadataEntry [audio, Português]", entry.toString());
        // With a null first argument, toString leaves out the bracketed part.
        assertEquals("HlsTrackMetadataEntry", new HlsTrackMetadataEntry(null, "x", List.of()).toString());
        assertThrows(NullPointerException.class, () -> new HlsTrackMetadataEntry("a", "b", null));

        // A key ignores the format's id and label, but not its other fields, scope or content.
        Format english = audio("en-1", "English", "audio/mp4a-latm");
        Format other = audio("pt-2", "Português", "audio/mp4a-latm");
        // Formats that differ only in id and label give equal keys and hash codes; a different
        // MIME type or a different first string breaks equality.
        assertEquals(new StateKey(english, "s", "c"), new StateKey(other, "s", "c"));
        assertEquals(new StateKey(english, "s", "c").hashCode(), new StateKey(other, "s", "c").hashCode());
        assertNotEquals(new StateKey(english, "s", "c"), new StateKey(audio("en-1", "English", "audio/ac3"), "s", "c"));
        assertNotEquals(new StateKey(english, "s", "c"), new StateKey(english, "t", "c"));
        // The key keeps the format with its id cleared.
        assertNull(new StateKey(english, "s", "c").state.id);
    }

    @Test
    public void trackGroupsCompareByValueAndOnlyMultiTrackGroupsAdapt() {
        TrackGroup two = new TrackGroup(audio("1", "a", "audio/mp4a-latm"), audio("2", "b", "audio/mp4a-latm"));
        int[] support = {4, 4};
        boolean[] selected = {true, false};
        TrackGroupHolder holder = new TrackGroupHolder(two, true, support, selected);
        // Changed after construction, yet the holder still equals one built with {true, false}, so
        // it keeps copies of the arrays.
        selected[1] = true;
        assertTrue(holder.adaptive);
        assertEquals(new TrackGroupHolder(new TrackGroup(audio("1", "a", "audio/mp4a-latm"), audio("2", "b", "audio/mp4a-latm")), true, new int[] {4, 4}, new boolean[] {true, false}), holder);
        assertEquals(new TrackGroupHolder(two, true, new int[] {4, 4}, new boolean[] {true, false}).hashCode(), holder.hashCode());
        // The adaptive-supported flag takes part in equality.
        assertNotEquals(new TrackGroupHolder(two, false, support, new boolean[] {true, false}), holder);

        TrackGroupHolder single = new TrackGroupHolder(new TrackGroup(audio("1", "a", "audio/mp4a-latm")), true, new int[] {4}, new boolean[] {true});
        // A single track is never adaptive, even when the flag is true.
        assertFalse(single.adaptive);
        // The support array must have one entry per track; length 1 for two tracks is rejected.
        assertThrows(IllegalArgumentException.class, () -> new TrackGroupHolder(two, true, new int[] {4}, new boolean[] {true, true}));
    }

    static Format audio(String id, String label, String mime) {
        return new Format.Builder().setId(id).setLabel(label).setSampleMimeType(mime).build();
    }

    @Test
    public void samplesGoToTheQueueUntilADiscardTakesEffect() throws IOException {
        SampleQueue queue = SampleQueue.createWithoutDrm(new DefaultAllocator(true, 65_536));
        SwitchingSampleWriter writer = new SwitchingSampleWriter(queue);
        Format format = audio("1", "a", "audio/ac3");
        writer.format(format);
        ParsableByteArray data = new ParsableByteArray(new byte[20]);
        writer.sampleData(data, 4);
        writer.sampleMetadata(0, 1, 4, 0, null);
        // The first sample's metadata commits it, so the write index is 1.
        assertEquals(1, queue.getWriteIndex());

        // The sample whose metadata completes the request still reaches the queue, which is then
        // reset; later samples are read and dropped.
        writer.discardState.set(DiscardMode.DISCARD_AFTER_NEXT_SAMPLE_METADATA);
        writer.sampleData(data, 4);
        // This metadata still commits its sample; then the queue is reset to write index 0, its
        // upstream format is kept, and the state becomes DISCARDING.
        writer.sampleMetadata(1000, 1, 4, 0, null);
        assertEquals(DiscardMode.DISCARDING, writer.discardState.get());
        assertEquals(0, queue.getWriteIndex());
        assertSame(format, queue.getUpstreamFormat());
        writer.sampleData(data, 4);
        writer.sampleMetadata(2000, 1, 4, 0, null);
        assertEquals(0, queue.getWriteIndex());
        // Data is still consumed while discarding: 20 bytes less three reads of 4 leaves 8.
        assertEquals(8, data.bytesLeft());
        byte[] source = new byte[3];
        int[] offset = {0};
        // Reads over a 3-byte source: the first call returns 3 though 5 were asked, later calls
        // return -1 for end of input.
        androidx.media3.common.DataReader reader = (buffer, at, length) -> {
            int count = Math.min(length, source.length - offset[0]);
            offset[0] += count;
            return count == 0 ? -1 : count;
        };
        // While discarding, the reader's counts, -1 included, pass straight through.
        assertEquals(3, writer.sampleData(reader, 5, true));
        assertEquals(-1, writer.sampleData(reader, 5, true));
        // The format still reaches the queue while discarding.
        Format next = audio("2", "b", "audio/ac3");
        writer.format(next);
        assertSame(next, queue.getUpstreamFormat());
    }

    @Test
    public void pcrIsReadOnlyFromAMatchingPacketWithAPcrField() {
        // PID 0x100, adaptation field of 7 bytes with the PCR flag, PCR base 360,000 (4 s at 90 kHz).
        byte[] packet = {0x47, 0x01, 0x00, 0x30, 7, 0x10, 0x00, 0x02, (byte) 0xBF, 0x20, 0x00, 0x00};
        assertEquals(360_000L, LaunchAndNetUtils.readPcrFromPacket(new ParsableByteArray(packet), 0, 0x100));
        // A PID other than the packet's gives UNSET, and so does a start offset of 8, where the
        // packet does not begin.
        assertEquals(UNSET, LaunchAndNetUtils.readPcrFromPacket(new ParsableByteArray(packet), 0, 0x101));
        assertEquals(UNSET, LaunchAndNetUtils.readPcrFromPacket(new ParsableByteArray(packet), 8, 0x100));
        // Each variant changes one header byte (1, 3, 4 or 5: PID and header flags, adaptation
        // field control, adaptation field length, adaptation flags), and each must read as having
        // no PCR.
        for (int[] change : new int[][] {{1, 0x81}, {3, 0x10}, {4, 6}, {5, 0x00}}) {
            byte[] broken = packet.clone();
            broken[change[0]] = (byte) change[1];
            assertEquals(UNSET, LaunchAndNetUtils.readPcrFromPacket(new ParsableByteArray(broken), 0, 0x100));
        }
    }

    @Test
    public void ac3SyncframeSizesBySampleRateAndSizeCode() {
        // Sizes are in bytes; the first argument is the sample-rate code 0–2 and the second the
        // frame-size code 0–37. Size code 0 gives 128, 138 and 192 bytes for rate codes 0, 1 and
        // 2.
        assertEquals(128, MediaUiUtils.mpegFrameSize(0, 0));
        assertEquals(2560, MediaUiUtils.mpegFrameSize(0, 37));
        assertEquals(138, MediaUiUtils.mpegFrameSize(1, 0));
        assertEquals(2788, MediaUiUtils.mpegFrameSize(1, 37));
        assertEquals(192, MediaUiUtils.mpegFrameSize(2, 0));
        // Rate code 3 and size codes outside 0–37 give -1 instead of throwing.
        assertEquals(-1, MediaUiUtils.mpegFrameSize(3, 0));
        assertEquals(-1, MediaUiUtils.mpegFrameSize(0, 38));
        assertEquals(-1, MediaUiUtils.mpegFrameSize(0, -1));
    }

    /**
     * Opaque palette loaded by decode; run-length codes pick entries 0–3 from it.
     */
    private static final int[] COLOURS = {0xFF111111, 0xFF222222, 0xFF333333, 0xFF444444};

    @Test
    public void vobSubRunLengthCodesBecomeArgbRows() {
        // A 4-bit alpha scales to 8 bits by ×17 (15 → 0xFF, 8 → 0x88) and replaces any alpha
        // already in the colour.
        assertEquals(0xFF123456, VobsubCueBuilder.setAlpha(0x123456, 15));
        assertEquals(0x88123456, VobsubCueBuilder.setAlpha(0xAB123456, 8));
        // Index 5 in a two-entry table gives the first entry, 7.
        assertEquals(7, VobsubCueBuilder.getColor(5, new int[] {7, 8}));
        // Row 0: 2 px of colour 1, 1 of colour 2, 1 of colour 3, then padding to the byte; row 2:
        // a code of four zero nibbles fills the row with colour 0.
        int[] pixels = decode(new byte[] {(byte) 0x96, 0x70, 0x00, 0x00}, true, 4, 4);
        int[] c = COLOURS;
        assertArrayEquals(new int[] {c[1], c[1], c[2], c[3], 0, 0, 0, 0, c[0], c[0], c[0], c[0], 0, 0, 0, 0}, pixels);
        // With evenRows false only odd rows are written, so row 1 gets colour 0 and row 0 stays 0.
        pixels = decode(new byte[] {0x00, 0x00}, false, 4, 2);
        assertArrayEquals(new int[] {0, 0, 0, 0, c[0], c[0], c[0], c[0]}, pixels);
    }

    @Test
    public void truncatedVobSubDataEndsTheBitmap() throws InterruptedException {
        int[][] result = new int[1][];
        // Decodes on a daemon thread joined for at most 2 s, so a decoder that never returns fails
        // the test and does not hang the run.
        Thread decoder = new Thread(() -> result[0] = decode(new byte[] {(byte) 0x96}, true, 4, 2));
        decoder.setDaemon(true);
        decoder.start();
        decoder.join(2000);
        assertFalse("decoding truncated data must end", decoder.isAlive());
        // The single byte yields the first two runs of row 0 (two pixels of colour 1, one of
        // colour 2); every other pixel stays 0.
        assertArrayEquals(new int[] {COLOURS[1], COLOURS[1], COLOURS[2], 0, 0, 0, 0, 0}, result[0]);
    }

    private static int[] decode(byte[] data, boolean evenRows, int width, int height) {
        VobsubCueBuilder builder = new VobsubCueBuilder();
        // The expected pixels are palette entries, so the palette must be in place before parsing.
        System.arraycopy(COLOURS, 0, builder.colors, 0, 4);
        // Row-major, width × height, zero-filled, so pixels the parser never reaches read as 0.
        int[] pixels = new int[width * height];
        builder.parseRleData(new ParsableBitArray(data), evenRows, new Rect(0, 0, width, height), pixels);
        return pixels;
    }

    @Test
    public void relativeUrlsResolveAgainstTheirBase() {
        // A bare name replaces the last path segment, ../ climbs one directory each, a leading /
        // replaces the whole path, an absolute URL replaces everything, and a query-only reference
        // keeps the path and swaps the query.
        assertEquals("https://provider.example/live/b.ts", UrlUtils.resolveUrl("https://provider.example/live/a.m3u8", "b.ts"));
        assertEquals("https://provider.example/b.ts", UrlUtils.resolveUrl("https://provider.example/live/x/a.m3u8", "../../b.ts"));
        assertEquals("https://provider.example/c?x=1", UrlUtils.resolveUrl("https://provider.example/live/a.m3u8", "/c?x=1"));
        assertEquals("https://other.example/d", UrlUtils.resolveUrl("https://provider.example/a", "https://other.example/d"));
        assertEquals("https://provider.example/a?y=2", UrlUtils.resolveUrl("https://provider.example/a?x=1", "?y=2"));
    }

    @Test
    public void flagSetHoldsTheFlagsAddedBeforeBuild() {
        TrackFlagBuilder builder = new TrackFlagBuilder();
        builder.addFlag(3);
        builder.addFlag(7);
        androidx.media3.common.FlagSet flags = builder.build();
        assertTrue(flags.contains(3) && flags.contains(7));
        assertFalse(flags.contains(4));
        assertEquals(2, flags.size());
        // After build() the builder rejects further flags with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> builder.addFlag(9));
    }
}

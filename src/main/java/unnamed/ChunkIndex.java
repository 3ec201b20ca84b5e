/*
 * Maps byte positions to play times for a stream read at one fixed bitrate, treated as bits per
 * second: time in microseconds = bytes * 8,000,000 / bitrate. It serves both the media3 SeekMap
 * and the MP3 Seeker interfaces. A total size of -1 means the length is unknown; such a stream can
 * still seek when it is flagged constant-bitrate.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.mp3.Seeker;

public final class ChunkIndex implements SeekMap, Seeker {
    public final long totalSize;
    public final long startOffset;
    public final int blockSize;
    public final int bitrate;
    public final boolean isCbr;
    public final boolean seekable;
    public final long contentLength;
    public final long durationUs;
    public final long dataStartPosition;
    public final int averageBitrate;
    public final int rawBlockSize;
    public final boolean constantBitrate;
    public final long dataEndPosition;

    public ChunkIndex(long totalSizeBytes, long startOffsetBytes, int rawBitrateBytesPerSecond, int blockSizeBytes, boolean isCbr, boolean seekable) {
        this.totalSize = totalSizeBytes;
        this.startOffset = startOffsetBytes;
        // A block size of -1 becomes 1, which makes the block alignment in getSeekPoints leave
        // byte counts unchanged.
        this.blockSize = blockSizeBytes == -1 ? 1 : blockSizeBytes;
        this.bitrate = rawBitrateBytesPerSecond;
        this.isCbr = isCbr;
        this.seekable = seekable;
        if (totalSizeBytes == -1) {
            this.contentLength = -1L;
            // TIME_UNSET: the duration cannot be known without the total size.
            this.durationUs = -9223372036854775807L;
        } else {
            this.contentLength = totalSizeBytes - startOffsetBytes;
            long jMax = Math.max(0L, this.contentLength);
            // Example: 1,600,000 content bytes at 128,000 give 1,600,000*8,000,000/128,000 =
            // 100,000,000 us, which is 100 s. A negative content length counts as 0.
            this.durationUs = (jMax * 8000000) / rawBitrateBytesPerSecond;
        }
        this.dataStartPosition = startOffsetBytes;
        this.averageBitrate = rawBitrateBytesPerSecond;
        this.rawBlockSize = blockSizeBytes;
        this.constantBitrate = isCbr;
        this.dataEndPosition = totalSizeBytes == -1L ? -1L : totalSizeBytes;
    }

    @Override
    public final long getDataEndPosition() {
        return this.dataEndPosition;
    }

    public final boolean allowsSeeking() {
        return this.seekable;
    }

    @Override
    public final boolean isSeekable() {
        return this.contentLength != -1 || this.isCbr;
    }

    @Override
    public final long getTimeUs(long position) {
        return Math.max(0L, position - this.startOffset) * 8000000L / this.bitrate;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        long length = this.contentLength;
        long start = this.startOffset;
        if (length == -1L && !this.isCbr) {
            SeekPoint first;
            // Without a known length or a constant bitrate, the only seek target is the start of
            // the data, at time 0.
            return new SeekMap.SeekPoints(first = new SeekPoint(0L, start), first);
        }
        int rate = this.bitrate;
        long bytes = rate * timeUs / 8000000L;
        long block = this.blockSize;
        long aligned = bytes / block * block;
        // The byte count is rounded down to a whole block, held to at most one block before the
        // end when the length is known, and offset by startOffset. Example: bitrate 128,000, time
        // 1,000,000 us and block 417 give 16,000 bytes, rounded down to 38*417 = 15,846.
        long position = Math.max(length != -1L ? Math.min(aligned, length - block) : aligned, 0L) + start;
        long pointTimeUs = Math.max(0L, position - start) * 8000000L / rate;
        SeekPoint point = new SeekPoint(pointTimeUs, position);
        // The aligned point lands before the target, at 15,846*8,000,000/128,000 = 990,375 us in
        // the example, so the next block, at 16,263 bytes and 1,016,437 us, is offered as the
        // second point, as long as it lies below totalSize.
        if (length != -1L && pointTimeUs < timeUs) {
            long nextPosition = position + block;
            if (nextPosition < this.totalSize) {
                long nextTimeUs = Math.max(0L, nextPosition - start) * 8000000L / rate;
                SeekPoint next = new SeekPoint(nextTimeUs, nextPosition);
                return new SeekMap.SeekPoints(point, next);
            }
        }
        return new SeekMap.SeekPoints(point, point);
    }

    @Override
    public final int getAverageBitrate() {
        return this.averageBitrate;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}

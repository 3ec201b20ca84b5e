/*
 * Holds one embedded picture as a Media3 metadata entry, parsed field by field from a big-endian
 * byte buffer by fromStream, which hands the image payload to readPictureData. Equality and
 * hashing cover every field, with the picture bytes compared by content. The entry passes its
 * bytes and picture type to a MediaMetadata builder as artwork.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableByteArray;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class AttachedPicture implements Metadata.Entry {
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int depth;
    public final int colors;
    public final byte[] pictureData;

    public AttachedPicture(int pictureType, String mimeType, String description, int width, int height, int depth, int colors, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colors = colors;
        this.pictureData = pictureData;
    }

    /**
     * Reads the fields in a fixed order: type, a length-prefixed ASCII MIME type (normalized), a
     * length-prefixed UTF-8 description, width, height, depth, colour count, then a
     * length-prefixed data block. The reader must be positioned at the type field, and it ends up
     * just past the picture data.
     */
    public static AttachedPicture fromStream(ParsableByteArray reader) {
        int pictureType = reader.readInt();
        String mimeType = MimeTypes.normalizeMimeType(reader.readString(reader.readInt(), StandardCharsets.US_ASCII));
        String description = reader.readString(reader.readInt(), StandardCharsets.UTF_8);
        int width = reader.readInt();
        int height = reader.readInt();
        int depth = reader.readInt();
        int colors = reader.readInt();
        int dataLength = reader.readInt();
        byte[] data = readPictureData(reader, dataLength);
        return new AttachedPicture(pictureType, mimeType, description, width, height, depth, colors, data);
    }

    private static byte[] readPictureData(ParsableByteArray reader, int length) {
        // Starts with at most 64 KiB and doubles only as bytes arrive, capped at the declared
        // length. For example, length 150000 grows 65536, then 131072, then 150000, across reads
        // of 65536, 65536 and 18928 bytes. Length 0 returns an empty array, and a negative length
        // makes this allocation throw NegativeArraySizeException.
        byte[] data = new byte[Math.min(length, 1 << 16)];
        int read = 0;
        while (read < length) {
            if (read == data.length) {
                // The buffer grows only when it is full, so read never passes data.length; the
                // long arithmetic keeps the doubling from overflowing int before the cap applies.
                data = Arrays.copyOf(data, (int) Math.min((long) length, (long) data.length * 2));
            }
            int count = Math.min(length - read, data.length - read);
            reader.readBytes(data, read, count);
            read += count;
        }
        return data;
    }

    @Override
    public final Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public final boolean equals(Object candidate) {
        if (this == candidate) {
            return true;
        }

        if (candidate == null || getClass() != candidate.getClass())
            return false;

        AttachedPicture other = (AttachedPicture) candidate;
        return this.pictureType == other.pictureType &&
                this.mimeType.equals(other.mimeType) &&
                this.description.equals(other.description) &&
                this.width == other.width &&
                this.height == other.height &&
                this.depth == other.depth &&
                this.colors == other.colors &&
                Arrays.equals(this.pictureData, other.pictureData);
    }

    @Override
    public final int hashCode() {
        // Starts from 527 and multiplies by 31 between fields, in the same order equals compares
        // them; the description and MIME type are folded in through HashSteps.add.
        int result = ((((HashSteps.add(this.description, HashSteps.add(this.mimeType, (527 + this.pictureType) * 31, 31), 31) + this.width) * 31 + this.height) * 31 + this.depth) * 31 + this.colors) * 31;
        return Arrays.hashCode(this.pictureData) + result;
    }

    @Override
    public final String toString() {
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder writer) {
        // Passing the picture type along with the bytes lets the builder decide whether this image
        // replaces artwork it already holds.
        writer.maybeSetArtworkData(this.pictureData, this.pictureType);
    }
}

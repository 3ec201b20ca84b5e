// Stand-in for Media3's MediaMetadata (not served here): the artwork that metadata entries fill in
// through the builder.
package androidx.media3.common;

import java.util.Objects;

/**
 * MediaMetadata holds only artwork here, while Media3's also holds title, artist, album and many
 * other fields.
 */
public final class MediaMetadata {
    public final byte[] artworkData;
    public final Integer artworkDataType;

    private MediaMetadata(Builder builder) {
        this.artworkData = builder.artworkData;
        this.artworkDataType = builder.artworkDataType;
    }

    public static final class Builder {
        private byte[] artworkData;
        private Integer artworkDataType;

        /**
         * Sets the artwork unless it is already set and this is not a front cover (picture type
         * 3), so a front cover wins over other pictures.
         */
        public Builder maybeSetArtworkData(byte[] artworkData, int artworkDataType) {
            if (this.artworkData == null || artworkDataType == 3 || !Objects.equals(this.artworkDataType, 3)) {
                this.artworkData = artworkData.clone();
                this.artworkDataType = artworkDataType;
            }
            return this;
        }

        public MediaMetadata build() {
            return new MediaMetadata(this);
        }
    }
}

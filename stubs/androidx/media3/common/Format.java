// Stand-in for Media3's Format (not served here): the fields that the project reads, built and
// rebuilt through Format.Builder; two formats are equal when those fields are.
package androidx.media3.common;

import java.util.Objects;

/**
 * Format equality uses only these three fields, while Media3's Format.equals also compares
 * bitrate, codecs, frame sizes and its other fields.
 */
public final class Format {
    public final String id;
    public final String label;
    public final String sampleMimeType;

    private Format(Builder builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.sampleMimeType = builder.sampleMimeType;
    }

    public Builder buildUpon() {
        return new Builder().setId(id).setLabel(label).setSampleMimeType(sampleMimeType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Format other = (Format) obj;
        return Objects.equals(id, other.id) && Objects.equals(label, other.label)
                && Objects.equals(sampleMimeType, other.sampleMimeType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, sampleMimeType);
    }

    public static final class Builder {
        private String id;
        private String label;
        private String sampleMimeType;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setSampleMimeType(String sampleMimeType) {
            this.sampleMimeType = MimeTypes.normalizeMimeType(sampleMimeType);
            return this;
        }

        public Format build() {
            return new Format(this);
        }
    }
}

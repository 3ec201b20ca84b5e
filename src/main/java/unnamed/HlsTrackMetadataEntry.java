/*
 * Holds one HLS track's group id, name and variant list as a media3 metadata entry. It carries no
 * wrapped payload and adds nothing to MediaMetadata. Equality and hashing cover all three fields,
 * so entries built from equal values compare equal and hash alike.
 */
package unnamed;

import android.text.TextUtils;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HlsTrackMetadataEntry implements Metadata.Entry {

    public final String groupId;

    public final String name;

    public final List variants;

    public HlsTrackMetadataEntry(
            String groupId, String name, List variantInfos) {
        this.groupId = groupId;
        this.name = name;
        // Copies into a fresh ArrayList before wrapping, so later changes to the caller's list do
        // not show here; a null list throws from the ArrayList constructor.
        this.variants = Collections.unmodifiableList(new ArrayList<>(variantInfos));
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        // Do nothing.
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || HlsTrackMetadataEntry.class != o.getClass()) {
            return false;
        }

        HlsTrackMetadataEntry other = (HlsTrackMetadataEntry) o;
        // TextUtils.equals treats two null ids or two null names as equal, which matches the
        // null-as-zero hashing below.
        return TextUtils.equals(groupId, other.groupId)
                && TextUtils.equals(name, other.name)
                && variants.equals(other.variants);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + variants.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The bracket is printed only when groupId is non-null: groupId "audio" with name "main"
        // gives "HlsTrackMetadataEntry [audio, main]", while a null groupId drops the name as
        // well.
        return "HlsTrackMetadataEntry"
                + (groupId != null ? " [" + groupId + ", " + name + "]" : "");
    }
}

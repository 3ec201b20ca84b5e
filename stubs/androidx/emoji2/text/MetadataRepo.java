// Stand-in for emoji2's MetadataRepo (not served here): the emoji font and its metadata list.
package androidx.emoji2.text;

import android.graphics.Typeface;

import androidx.emoji2.text.flatbuffer.MetadataList;

public final class MetadataRepo {
    private final Typeface mTypeface;
    private final MetadataList mMetadataList;

    /**
     * Public here; emoji2 only builds one via create.
     */
    public MetadataRepo(Typeface typeface, MetadataList metadataList) {
        mTypeface = typeface;
        mMetadataList = metadataList;
    }

    public MetadataList getMetadataList() {
        return mMetadataList;
    }
}

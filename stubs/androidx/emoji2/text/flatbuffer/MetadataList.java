// Stand-in for emoji2's MetadataList (not served here): the root table of the emoji metadata.
package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

public final class MetadataList extends Table {
    public static MetadataList getRootAsMetadataList(ByteBuffer _bb) {
        littleEndian(_bb);
        MetadataList list = new MetadataList();
        list.__reset(_bb.getInt(_bb.position()) + _bb.position(), _bb);
        return list;
    }
}

/*
 * Reads one emoji's fields from the FlatBuffers metadata held by a MetadataRepo. getTable points a
 * per-thread MetadataItem at entry index of the repo's metadata list, and getCodepoints and
 * toString read fields through that view. Each getTable call repositions the same per-thread view,
 * so a table obtained earlier on that thread moves with later calls.
 */
package unnamed;

import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.Table;

import java.nio.ByteBuffer;

/**
 * Provides metadata for an emoji.
 */
public final class EmojiEntry {
  public final MetadataRepo buffer;
  public final int index;

  public EmojiEntry(MetadataRepo buffer, int index) {
    this.buffer = buffer;
    this.index = index;
  }

  /** Returns the emoji's codepoint at index {@code j}. */
  public final int getCodepoints(int j) {
    Table table = getTable();
    int o = table.__offset(16);
    // FlatBuffers reports an absent field as offset 0, which gives codepoint 0 here.
    if (o != 0) {
      ByteBuffer bytes = table.bb;
      int vector = o + table.bb_pos;
      // The field holds a relative offset to the vector. Skipping the 4-byte length prefix reaches
      // the first element, so j = 2 reads 8 bytes past it.
      return bytes.getInt(j * 4 + (bytes.getInt(vector) + vector + 4));
    }
    return 0;
  }

  public volatile int loadCount = 0;

  /** Points this thread's reusable table view at this emoji's entry in the metadata list. */
  public final MetadataItem getTable() {
    // One view is reused per thread, so no MetadataItem is allocated per call after the first.
    ThreadLocal cache = tableCache;
    MetadataItem table = (MetadataItem) cache.get();
    if (table == null) {
      table = new MetadataItem();
      cache.set(table);
    }

    Table root = buffer.getMetadataList();
    int o = root.__offset(6);
    if (o != 0) {
      int vectorField = o + root.bb_pos;
      int vectorStart = root.bb.getInt(vectorField) + vectorField + 4;
      int entry = this.index * 4 + vectorStart;
      // Each list entry is an offset relative to its own position, added to find the entry's
      // table.
      int tablePosition = root.bb.getInt(entry) + entry;
      ByteBuffer bytes = root.bb;
      table.bb = bytes;
      if (bytes != null) {
        table.bb_pos = tablePosition;
        int vtableStart = table.vtable_start = tablePosition - bytes.getInt(tablePosition);
        table.vtable_size = table.bb.getShort(vtableStart);
        return table;
      }
      table.bb_pos = 0;
      table.vtable_start = 0;
      table.vtable_size = 0;
    }
    return table;
  }

  public static final ThreadLocal tableCache = new ThreadLocal<>();

  @Override public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(super.toString());
    builder.append(", id:");
    Table idTable = getTable();
    int idOffset = idTable.__offset(4);
    builder.append(Integer.toHexString(idOffset != 0 ? idTable.bb.getInt(idOffset + idTable.bb_pos) : 0));
    builder.append(", codepoints:");
    Table lengthTable = getTable();
    int lengthOffset = lengthTable.__offset(16);
    int codepointsLen;
    if (lengthOffset != 0) {
      int vector = lengthOffset + lengthTable.bb_pos;
      int vectorStart = lengthTable.bb.getInt(vector) + vector;
      // The length is read at the vector start itself, without the +4 used when reading elements.
      codepointsLen = lengthTable.bb.getInt(vectorStart);
    } else {
      codepointsLen = 0;
    }
    for (int i = 0; i < codepointsLen; i++) {
      builder.append(Integer.toHexString(getCodepoints(i))).append(" ");
    }
    return builder.toString();
  }
}

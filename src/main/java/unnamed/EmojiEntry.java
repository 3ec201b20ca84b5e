package unnamed;

import java.nio.ByteBuffer;

/**
 * Provides metadata for an emoji.
 */
public final class EmojiEntry {
  public final EmojiBuffer buffer;
  public final int index;

  public EmojiEntry(EmojiBuffer buffer, int index) {
    this.buffer = buffer;
    this.index = index;
  }

  /** Returns the emoji's codepoint at index {@code j}. */
  public final int getCodepoints(int j) {
    FlatTable table = getTable();
    int o = table.offsetOf(16);
    if (o != 0) {
      ByteBuffer bytes = (ByteBuffer) table.bytes;
      int vector = o + table.position;
      // The stored int is an offset relative to its own position, and the vector's length prefix
      // takes 4 bytes before the elements begin.
      return bytes.getInt(j * 4 + (bytes.getInt(vector) + vector + 4));
    }
    return 0;
  }

  public volatile int loadCount = 0;

  /** Points this thread's reusable table view at this emoji's entry in the metadata list. */
  public final TableView getTable() {
    // Each thread has one view that every call re-points, so a table returned earlier on the same
    // thread is overwritten by the next call.
    ThreadLocal cache = tableCache;
    TableView table = (TableView) cache.get();
    if (table == null) {
      table = new TableView();
      cache.set(table);
    }

    FlatTable root = (RootTable) buffer.metadataList;
    int o = root.offsetOf(6);
    if (o != 0) {
      int vectorField = o + root.position;
      int vectorStart = ((ByteBuffer) root.bytes).getInt(vectorField) + vectorField + 4;
      int entry = this.index * 4 + vectorStart;
      // List entries also hold offsets relative to their own position.
      int tablePosition = ((ByteBuffer) root.bytes).getInt(entry) + entry;
      ByteBuffer bytes = (ByteBuffer) root.bytes;
      table.bytes = bytes;
      if (bytes != null) {
        table.position = tablePosition;
        // The table's first int is the distance back to its vtable, and the vtable's first short
        // is its size.
        int vtableStart = table.vtableStart = tablePosition - bytes.getInt(tablePosition);
        table.vtableSize = ((ByteBuffer) table.bytes).getShort(vtableStart);
        return table;
      }
      table.position = 0;
      table.vtableStart = 0;
      table.vtableSize = 0;
    }
    return table;
  }

  public static final ThreadLocal tableCache = new ThreadLocal<>();

  @Override public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(super.toString());
    builder.append(", id:");
    FlatTable idTable = getTable();
    int idOffset = idTable.offsetOf(4);
    builder.append(Integer.toHexString(idOffset != 0 ? ((ByteBuffer) idTable.bytes).getInt(idOffset + idTable.position) : 0));
    builder.append(", codepoints:");
    FlatTable lengthTable = getTable();
    int lengthOffset = lengthTable.offsetOf(16);
    int codepointsLen;
    if (lengthOffset != 0) {
      int vector = lengthOffset + lengthTable.position;
      int vectorStart = ((ByteBuffer) lengthTable.bytes).getInt(vector) + vector;
      // No +4 here, because the length prefix itself is what is read.
      codepointsLen = ((ByteBuffer) lengthTable.bytes).getInt(vectorStart);
    } else {
      codepointsLen = 0;
    }
    for (int i = 0; i < codepointsLen; i++) {
      builder.append(Integer.toHexString(getCodepoints(i))).append(" ");
    }
    return builder.toString();
  }
}

// Stand-in for emoji2's copy of the FlatBuffers Table (not served here): a table at a position in
// a byte buffer, read through its vtable.
package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Table {
    public int bb_pos;
    public ByteBuffer bb;
    public int vtable_start;
    public int vtable_size;

    /** The offset of a field from the table's start, or 0 when the vtable has no such field. */
    public int __offset(int vtable_offset) {
        return vtable_offset < vtable_size ? bb.getShort(vtable_start + vtable_offset) : 0;
    }

    public void __reset(int i, ByteBuffer _bb) {
        bb = _bb;
        if (bb != null) {
            bb_pos = i;
            vtable_start = bb_pos - bb.getInt(bb_pos);
            vtable_size = bb.getShort(vtable_start);
        } else {
            bb_pos = 0;
            vtable_start = 0;
            vtable_size = 0;
        }
    }

    static ByteBuffer littleEndian(ByteBuffer _bb) {
        return _bb.order(ByteOrder.LITTLE_ENDIAN);
    }
}

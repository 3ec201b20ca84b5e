package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class  TextRangeSelector {
    public String text;
    public final int[] range = new int[2];

    /**
     * Returns null for a negative index or for equal indices. Otherwise it returns the same shared
     * array each time, so a caller must copy it before calling again.
     */
    public final int[] createRange(int i,int i2) {
        if (i >= 0 && i2 >= 0 && i != i2) {
            int[] iArr = this.range;
            iArr[0] = i;
            iArr[1] = i2;
            return iArr;
        }
        return null;
    }

    public final String getText() {
        String str = this.text;
        if (str != null) {
            return str;
        }
        // text must be assigned before getText is called.
        Intrinsics.throwUninitializedPropertyAccessException("text");
        throw null;
    }

    public abstract int[] getStartOffsets(int i);

    public abstract int[] getEndOffsets(int i);
}

/*
 * Base for text selectors. Subclasses report start and end offsets, while createRange packs a pair
 * into one reused array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class  TextRangeSelector {
    public String text;
    public final int[] range = new int[2];

    /**
     * Returns the same two-element array each time, so a later call overwrites an earlier result.
     * Negative or equal bounds, such as (3, 3), give null.
     */
    public final int[] createRange(int start,int end) {
        if (start >= 0 && end >= 0 && start != end) {
            int[] sharedRange = this.range;
            sharedRange[0] = start;
            sharedRange[1] = end;
            return sharedRange;
        }
        return null;
    }

    public final String getText() {
        String currentText = this.text;
        if (currentText != null) {
            return currentText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("text");
        throw null;
    }

    public abstract int[] getStartOffsets(int i);

    public abstract int[] getEndOffsets(int i);
}

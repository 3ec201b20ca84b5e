/*
 * Key made of two values, compared by value. left must be non-null, because equals and hashCode
 * call it directly, while right may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JoinedKey {
    public final Object left;
    public final Object right;

    public JoinedKey(Object left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof JoinedKey)) {
            return false;
        }
        JoinedKey joinedKey = (JoinedKey) object;
        // right is compared null-safely; left is not.
        return this.left.equals(joinedKey.left) && Intrinsics.areEqual(this.right, joinedKey.right);
    }

    @Override
    public final int hashCode() {
        Object left = this.left;
        // Enums hash by ordinal so the value is stable across runs.
        int i = (left instanceof Enum ? ((Enum) left).ordinal() : left.hashCode()) * 31;
        Object right = this.right;
        // Example: a left enum with ordinal 2 and a null right give 2*31 + 0 = 62.
        return (right instanceof Enum ? ((Enum) right).ordinal() : right != null ? right.hashCode() : 0) + i;
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ')';
    }
}

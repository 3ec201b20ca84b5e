// Stand-in for Media3's FlagSet (not served here): a set of int flags, made by FlagSet.Builder (the
// project's TrackFlagBuilder).
package androidx.media3.common;

import android.util.SparseBooleanArray;

public final class FlagSet {
    private final SparseBooleanArray flags;

    /**
     * Media3's constructor is private; this one is public.
     */
    public FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }

    public int size() {
        return flags.size();
    }
}

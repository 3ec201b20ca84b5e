// Stand-in for Media3's Timeline (not served here): the windows and periods of what the player
// holds, looked up by index or by period uid.
package androidx.media3.common;

public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            return -1;
        }
    };

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    /** The index of the period with this uid, or -1 (C.INDEX_UNSET) when it is not in the timeline. */
    public abstract int getIndexOfPeriod(Object uid);

    public static final class Period {
        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;

        /**
         * positionInWindowUs is ignored and not kept here, while Media3's Period stores it and
         * also resets its ad playback state.
         */
        public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            return this;
        }
    }
}

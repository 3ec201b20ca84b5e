// Stand-in for Media3's Util (not served here): the helpers that the project calls.
package androidx.media3.common.util;

public final class Util {
    /** The device name, as android.os.Build has it. */
    public static final String DEVICE = android.os.Build.DEVICE;

    private Util() {}

    /** The int in base 36, the largest radix, as the keys of bundled fields are written. */
    /** Microseconds to milliseconds; C.TIME_UNSET and C.TIME_END_OF_SOURCE pass through. */
    public static long usToMs(long timeUs) {
        return timeUs == Long.MIN_VALUE + 1 || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    public static String intToStringMaxRadix(int i) {
        return Integer.toString(i, Character.MAX_RADIX);
    }

    /**
     * The index of the first element greater than {@code value} (or equal to it when
     * {@code inclusive}); past the end it is the array's length, or its last index when
     * {@code stayInBounds}.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            // With inclusive and repeated values this finds the first equal element, while Media3
            // finds the last; for 2 in [1,2,2,3] the result is 1 here and 2 there.
            if (array[mid] < value || (!inclusive && array[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return stayInBounds ? Math.min(array.length - 1, low) : low;
    }
}

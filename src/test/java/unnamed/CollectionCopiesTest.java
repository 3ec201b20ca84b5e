/*
 * Exercises small collection, iterator, random and view helpers under Robolectric. Each test
 * supplies only the abstract hook through a tiny subclass or anonymous class and checks the
 * behaviour the helper builds on top of it. No state is shared between tests. Robolectric is
 * needed only for the real FrameLayout and LinearLayout in the last test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Random;
import kotlin.sequences.SequencesKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stdlib and Guava collection copies, the platform random bits and the parent function. */
@RunWith(RobolectricTestRunner.class)
public class CollectionCopiesTest {

    /** Counts down from n; with n < 0 it neither yields a value nor finishes. */
    static final class Countdown extends SequenceIterator {
        /**
         * The next value to yield; it counts down by one per item, and once it reaches 0 the next
         * advance reports the end.
         */
        int n;

        Countdown(int n) {
            this.n = n;
        }

        /**
         * advance must either set nextValue with state 1 for another item or set state 2 for the
         * end. With n < 0 it sets neither, which is how the test drives SequenceIterator into its
         * failed state.
         */
        @Override
        public void advance() {
            if (n > 0) {
                nextValue = n--;
                state = 1;
            } else if (n == 0) {
                state = 2;
            }
        }
    }

    @Test
    public void sequenceIteratorYieldsUntilDoneAndRefusesAfterFailure() {
        Countdown countdown = new Countdown(3);
        List<Object> values = new ArrayList<>();
        // forEachRemaining keeps calling advance until state 2, collecting 3, 2, 1.
        countdown.forEachRemaining(values::add);
        assertEquals(List.of(3, 2, 1), values);
        assertFalse(countdown.hasNext());
        assertThrows(NoSuchElementException.class, countdown::next);
        assertThrows(UnsupportedOperationException.class, countdown::remove);

        // The first hasNext finds that advance produced nothing and answers false. The second call
        // then throws IllegalArgumentException instead of trying again.
        Countdown stuck = new Countdown(-1);
        assertFalse(stuck.hasNext());
        assertThrows(IllegalArgumentException.class, stuck::hasNext);
        // size() must return count() as given, here 2, not a count made by walking the iterator.
        assertEquals(2, new SizedCollection() {
            @Override
            public int count() {
                return 2;
            }

            @Override
            public Iterator iterator() {
                return List.of("a", "b").iterator();
            }
        }.size());
    }

    @Test
    public void singleValueIteratorGivesOneValueEvenNull() {
        // The value is null, yet hasNext is still true before the first next, so "has a value" is
        // tracked apart from the value itself.
        SingleValueIterator once = new SingleValueIterator(null);
        assertTrue(once.hasNext());
        assertNull(once.next());
        assertFalse(once.hasNext());
        assertThrows(NoSuchElementException.class, once::next);
        assertThrows(UnsupportedOperationException.class, once::remove);
    }

    /**
     * append only delegates to add, so every growth and copy checked below is ArrayBuilder's own.
     */
    static final class Builder extends ArrayBuilder {
        Builder(int capacity) {
            super(capacity);
        }

        @Override
        public ArrayBuilder append(Object element) {
            add(element);
            return this;
        }
    }

    @Test
    public void arrayBuilderGrowsAndCopiesInBulk() {
        Builder builder = new Builder(2);
        builder.addAll(List.of("a", "b", "c"));
        // Capacity 2 cannot hold three elements: 2 + 2/2 + 1 gives 4.
        assertEquals(4, builder.elements.length);
        // This addAll needs 3 + 5 = 8 slots. 4 + 2 + 1 = 7 is short, so the array becomes exactly
        // 8, and assertArrayEquals can then compare the whole backing array.
        builder.addAll(new ImmutableCollection() {
            @Override
            public Iterator iterator() {
                return List.of("d", "e", "f", "g", "h").iterator();
            }

            @Override
            public int size() {
                return 5;
            }
        });
        assertEquals(8, builder.size);
        assertArrayEquals(new Object[] {"a", "b", "c", "d", "e", "f", "g", "h"}, builder.elements);

        // After copyOnWrite is set, even ensureCapacity(0) swaps in a new array. An array handed
        // out earlier is then no longer the one the builder writes to.
        Object[] handedOut = builder.elements;
        builder.copyOnWrite = true;
        builder.ensureCapacity(0);
        assertNotSame(handedOut, builder.elements);
        assertThrows(NullPointerException.class, () -> builder.add(null));
        assertThrows(IllegalArgumentException.class, () -> new Builder(-1));

        // The asserted results fit growth of old + old/2 + 1 (10 gives 16), a jump to the next
        // power of two when that is short (40 gives 64), no change when the minimum already fits
        // (10), and a clamp to Integer.MAX_VALUE on overflow.
        assertEquals(16, ArrayBuilder.expandedCapacity(10, 11));
        assertEquals(64, ArrayBuilder.expandedCapacity(10, 40));
        assertEquals(10, ArrayBuilder.expandedCapacity(10, 10));
        assertEquals(Integer.MAX_VALUE, ArrayBuilder.expandedCapacity(Integer.MAX_VALUE - 5, Integer.MAX_VALUE));
        assertThrows(IllegalArgumentException.class, () -> ArrayBuilder.expandedCapacity(10, -1));
    }

    @Test
    public void randomBitsAreTheTopBitsOfTheSourceInts() {
        Random source = new Random(7);
        RandomIntProvider random = new RandomIntProvider() {
            @Override
            public Random getRandom() {
                return source;
            }
        };
        // Two Random instances seeded with 7 produce the same stream, so expected replays exactly
        // what the provider draws, one int per call.
        Random expected = new Random(7);
        // nextBits(n) is the top n bits of one source int: one bit is nextInt() >>> 31, four bits
        // is >>> 28, and 32 bits is the int itself.
        assertEquals(expected.nextInt() >>> 31, random.nextBits(1));
        assertEquals(expected.nextInt(), random.nextBits(32));
        assertEquals(expected.nextInt() >>> 28, random.nextBits(4));
        assertEquals(expected.nextInt(), random.nextInt());
        assertEquals(expected.nextInt(10), random.nextInt(10));
        // Only the range [5, 9) is checked here, since this is the last draw and no later call
        // depends on how many ints it used.
        int ranged = random.nextInt(5, 9);
        assertTrue(ranged >= 5 && ranged < 9);
    }

    @Test
    public void byteCheckAcceptsOnlyZeroTo255() {
        // 200 is inside 0..255 and wraps to 200 - 256 = -56 as a signed byte. Values just outside
        // that range, 256 and -1, are refused.
        assertEquals((byte) -56, LaunchAndNetUtils.longToByte(200));
        assertEquals(0, LaunchAndNetUtils.longToByte(0));
        assertThrows(IllegalArgumentException.class, () -> LaunchAndNetUtils.longToByte(256));
        assertThrows(IllegalArgumentException.class, () -> LaunchAndNetUtils.longToByte(-1));
    }

    @Test
    public void parentGetterWalksTheViewAncestors() {
        FrameLayout outer = new FrameLayout(RuntimeEnvironment.getApplication());
        LinearLayout inner = new LinearLayout(RuntimeEnvironment.getApplication());
        outer.addView(inner);
        // generateSequence applies PARENT_GETTER until it returns null, so the list ends at outer,
        // which has no parent.
        assertEquals(Arrays.asList(inner, outer), SequencesKt.toList(SequencesKt.generateSequence(inner, ParentGetter.PARENT_GETTER)));
    }
}

/*
 * Exercises the runtime's helper types under the Robolectric runner. The types covered are a
 * long-valued snapshot state, entry and key views and an entry iterator over a
 * PersistentHashMapBuilder, an insertion-ordered set view, a minimal persistent list, and the
 * StateSnapshotTask kinds that group KeyInfo entries or read a DerivedState. Each test builds its
 * own inputs, so no state is shared between tests. Robolectric supplies the Android Parcel used
 * for the state's round trip.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;
import androidx.collection.MutableObjectList;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.composer.gapbuffer.KeyInfo;
import androidx.compose.runtime.external.kotlinx.collections.immutable.ExtensionsKt;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The runtime's copies: long state, persistent collections and the pending key map. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeCopiesTest {

    @Test
    public void longStateReadsPerSnapshotAndMergesEqualWrites() {
        MutableLongState state = new MutableLongState(5L);
        // The snapshot has no read or write observers. Writes made inside enter stay private to
        // the snapshot until apply, so the global read gives 5 while a read inside the snapshot
        // gives 7.
        MutableSnapshot snapshot = Snapshot.Companion.takeMutableSnapshot(null, null);
        snapshot.enter(() -> {
            state.setLongValue(7L);
            return Unit.INSTANCE;
        });
        assertEquals(5L, state.getLongValue());
        assertEquals(7L, (long) snapshot.enter(state::getLongValue));
        // The same value written outside meanwhile merges; the snapshot applies.
        state.setLongValue(7L);
        // Apply succeeds although the global value changed after the snapshot was taken, because
        // both sides hold 7. Dispose releases the snapshot once it has been applied.
        assertTrue(snapshot.apply().getSucceeded());
        snapshot.dispose();
        assertEquals(7L, state.getLongValue());

        MutableSnapshot conflicting = Snapshot.Companion.takeMutableSnapshot(null, null);
        conflicting.enter(() -> {
            state.setLongValue(8L);
            return Unit.INSTANCE;
        });
        // Here the sides differ, 8 inside against 9 outside, so apply reports failure and the
        // global value keeps 9.
        state.setLongValue(9L);
        assertFalse(conflicting.apply().getSucceeded());
        conflicting.dispose();
        assertEquals(9L, state.getLongValue());
        assertTrue(state.toString().startsWith("MutableLongState(value=9)@"));

        // The parcel is rewound with setDataPosition(0) before reading, or createFromParcel would
        // start after the written long. recycle hands the parcel back when the round trip is done.
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(9L, MutableLongState.CREATOR.createFromParcel(parcel).getLongValue());
        parcel.recycle();
    }

    @Test
    public void builderViewsIterateAndRemoveThroughTheMap() {
        // The test uses a builder rather than an immutable map so the views below can remove
        // through it. The 100 keys k0 to k99 plus one null-valued key give 101 entries.
        PersistentHashMapBuilder builder = (PersistentHashMapBuilder) ExtensionsKt.persistentHashMapOf().builder();
        for (int i = 0; i < 100; i++) {
            builder.put("k" + i, i);
        }
        builder.put("none", null);
        // Kind 0 gives the entry view and kind 1 the key view; both are backed by the same
        // builder.
        MapView entries = new MapView(0, builder);
        MapView keys = new MapView(1, builder);
        assertEquals(101, entries.size());
        assertTrue(entries.contains(new AbstractMap.SimpleEntry("k3", 3)));
        assertFalse(entries.contains(new AbstractMap.SimpleEntry("k3", 4)));
        // contains matches the value as well as the key, and it tells a key held with a null value
        // apart from a missing key.
        assertTrue(entries.contains(new AbstractMap.SimpleEntry("none", null)));
        assertFalse(entries.contains(new AbstractMap.SimpleEntry("absent", null)));
        // Removing an entry takes effect only when key and value both match, so the wrong value 4
        // leaves k3 in place.
        assertFalse(entries.remove(new AbstractMap.SimpleEntry("k3", 4)));
        assertTrue(entries.remove(new AbstractMap.SimpleEntry("k3", 3)));
        assertFalse(builder.containsKey("k3"));

        // Iterator removal goes through to the builder, and the loop still sees all 100 keys left
        // after k3 was removed.
        HashSet seen = new HashSet();
        for (Iterator it = keys.iterator(); it.hasNext(); ) {
            Object key = it.next();
            seen.add(key);
            if (key.equals("k7")) {
                it.remove();
            }
        }
        assertEquals(100, seen.size());
        assertFalse(builder.containsKey("k7"));
        assertTrue(keys.remove("none"));
        assertFalse(keys.remove("none"));
        // 101 entries minus k3, k7 and none leaves 98.
        assertEquals(98, keys.size());
        try {
            keys.add("new");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // Clearing the key view empties the builder it wraps.
        keys.clear();
        assertTrue(builder.isEmpty());
    }

    @Test
    public void mutableEntriesStepByPairsAndWriteThrough() {
        PersistentHashMapBuilder builder = (PersistentHashMapBuilder) ExtensionsKt.persistentHashMapOf().builder();
        builder.put("a", 1);
        builder.put("b", 2);
        // The wrapper is reset with a flat array of alternating keys and values and a used length
        // of 4. Each next therefore consumes two slots and yields one entry, a=1 then b=2, after
        // which hasNext is false.
        MapEntryIterator iterator = new MapEntryIterator(new PersistentHashMapBuilderEntriesIterator(builder));
        iterator.reset(new Object[] {"a", 1, "b", 2}, 4);
        Map.Entry first = (Map.Entry) iterator.next();
        Map.Entry second = (Map.Entry) iterator.next();
        assertEquals("a=1 b=2", first + " " + second);
        assertFalse(iterator.hasNext());
        // setValue returns the old value 2 and writes 5 through the wrapped builder iterator into
        // the builder.
        assertEquals(2, second.setValue(5));
        assertEquals(5, builder.get("b"));
    }

    @Test
    public void orderedSetViewKeepsInsertionOrder() {
        // Removing y and adding w gives insertion order x, z, w. The view is built from the set's
        // first element, last element and internal hash map, and it iterates in that order.
        PersistentOrderedSet set = (PersistentOrderedSet) ExtensionsKt.persistentSetOf("x", "y", "z").remove("y").add("w");
        OrderedSetView view = new OrderedSetView(set.getFirstElement$runtime(), set.getLastElement$runtime(), set.getHashMap$runtime());
        assertEquals(Arrays.asList("x", "z", "w"), new ArrayList(view));
        assertTrue(view.contains("w"));
        assertFalse(view.contains("y"));
        // Equality with a HashSet holds, so the view compares as a Set regardless of order.
        assertEquals(new HashSet(Arrays.asList("w", "x", "z")), view);
        assertEquals(0, OrderedSetView.EMPTY.size());
        assertFalse(OrderedSetView.EMPTY.iterator().hasNext());
    }

    /** The smallest AbstractPersistentList: an array copy per change, built through a PersistentListBuilder. */
    static final class Copies extends AbstractPersistentList {
        /**
         * Each instance owns its own ArrayList copy, and no method of Copies changes it, so an
         * earlier list stays as it was after adding.
         */
        final List items;

        Copies(Collection items) {
            this.items = new ArrayList(items);
        }

        @Override
        public Object get(int index) {
            return items.get(index);
        }

        @Override
        public int getSize() {
            return items.size();
        }

        @Override
        public AbstractPersistentList adding(Object element) {
            // Copies the items into a new Builder, appends, and builds a fresh Copies, leaving the
            // receiver unchanged. One change costs two array copies, one into the builder and one
            // in build.
            PersistentListBuilder builder = builder();
            builder.add(element);
            return builder.build();
        }

        @Override
        public PersistentListBuilder builder() {
            return new Builder(items);
        }

        /**
         * Positional and removing changes throw; the test here only appends.
         */
        @Override
        public AbstractPersistentList adding(int index, Object element) {
            throw new UnsupportedOperationException();
        }

        @Override
        public AbstractPersistentList replacing(int index, Object element) {
            throw new UnsupportedOperationException();
        }

        @Override
        public AbstractPersistentList removingAt(int index) {
            throw new UnsupportedOperationException();
        }

        @Override
        public AbstractPersistentList removingAll(Function1 predicate) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * A mutable ArrayList copy of the source items that build turns back into a new Copies, so
     * edits to the builder never reach the list it came from.
     */
    static final class Builder extends ArrayList implements PersistentListBuilder {
        Builder(Collection items) {
            super(items);
        }

        @Override
        public AbstractPersistentList build() {
            return new Copies(this);
        }
    }

    @Test
    public void persistentListBaseAddsThroughItsBuilder() {
        AbstractPersistentList list = new Copies(Arrays.asList("a", "b"));
        // addingAll is inherited from AbstractPersistentList; adding then appends e, and the
        // original list keeps only a and b.
        AbstractPersistentList longer = list.addingAll(Arrays.asList("c", "d")).adding("e");
        assertEquals(Arrays.asList("a", "b"), list);
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), longer);
        assertTrue(longer.containsAll(Arrays.asList("e", "a")));
        assertFalse(longer.containsAll(Arrays.asList("a", "z")));
        assertTrue(list.containsAll(new ArrayList()));
        // subList(1, 3) covers indexes 1 and 2, giving b and c. A reversed range, 3 to 1, raises
        // IllegalArgumentException.
        assertEquals(Arrays.asList("b", "c"), longer.subList(1, 3));
        assertEquals("a", longer.iterator().next());
        assertEquals("a", longer.listIterator().next());
        try {
            longer.subList(3, 1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void pendingKeyMapGroupsEntriesUnderJoinedKeys() {
        ArrayList infos = new ArrayList();
        // All five entries share key 10 and differ in their second argument, which is null, a or
        // b.
        KeyInfo plain = new KeyInfo(10, null, 0, 1, 0);
        KeyInfo keyedA = new KeyInfo(10, "a", 1, 1, 1);
        KeyInfo keyedA2 = new KeyInfo(10, "a", 2, 1, 2);
        KeyInfo keyedA3 = new KeyInfo(10, "a", 3, 1, 3);
        KeyInfo keyedB = new KeyInfo(10, "b", 4, 1, 4);
        infos.addAll(Arrays.asList(plain, keyedA, keyedA2, keyedA3, keyedB));
        // Kind 2 groups the list into three map entries. The entry with a null second part sits
        // under its bare key 10, and the single b entry sits under JoinedKey(10, b) as itself. The
        // three a entries sit under JoinedKey(10, a) as a MutableObjectList in input order.
        SnapshotMap map = (SnapshotMap) new StateSnapshotTask(2, new EntryList(infos)).invoke();
        assertEquals(3, map.map.getSize());
        assertSame(plain, map.map.get(10));
        assertSame(keyedB, map.map.get(new JoinedKey(10, "b")));
        MutableObjectList many = (MutableObjectList) map.map.get(new JoinedKey(10, "a"));
        assertEquals(3, many.getSize());
        assertSame(keyedA, many.get(0));
        assertSame(keyedA3, many.get(2));

        // JoinedKey compares both parts, so a null right side differs from x. The hash code and
        // text form are pinned as they stand.
        assertEquals(new JoinedKey(1, null), new JoinedKey(1, null));
        assertNotEquals(new JoinedKey(1, "x"), new JoinedKey(1, null));
        assertEquals(62, new JoinedKey(Thread.State.BLOCKED, null).hashCode());
        assertEquals("JoinedKey(left=1, right=x)", new JoinedKey(1, "x").toString());
    }

    @Test
    public void derivedKindsReadTheDerivedStateOrRecompute() {
        MutableState count = SnapshotStateKt.mutableStateOf(2, SnapshotStateKt.structuralEqualityPolicy());
        DerivedState holder = new DerivedState(() -> (Integer) count.getValue() * 10);
        // Kind 0 gives 2 times 10. After count becomes 3, kind 1 and then kind 0 both give 30, so
        // kind 0 does not return the 20 it read before.
        assertEquals(20, new StateSnapshotTask(0, holder).invoke());
        count.setValue(3);
        assertEquals(30, new StateSnapshotTask(1, holder).invoke());
        assertEquals(30, new StateSnapshotTask(0, holder).invoke());
    }
}

/*
 * Builds a TreeMap-backed AbstractMapBasedMultimap by adding values through RandomAccessList
 * views. It then checks that the range views and key sets of SortedGroupMap, and a KeySetView,
 * remove keys from that shared map. Each removal lowers the owner's totalSize by the number of
 * values the removed key held. The map and owner.totalSize are the state that every view writes
 * through.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The multimap views: value lists, the key set and the sorted map views. */
@RunWith(RobolectricTestRunner.class)
public class MultimapViewsTest {

    @Test
    public void keyRemovalThroughTheViewsUpdatesTheTotal() {
        TreeMap<Object, Object> map = new TreeMap<>();
        AbstractMapBasedMultimap owner = new AbstractMapBasedMultimap(map);
        List<Object> values = new RandomAccessList(owner, "b", new ArrayList<>(), null);
        values.addAll(List.of(1, 2));
        new RandomAccessList(owner, "d", new ArrayList<>(), null).add(3);
        // Key c goes straight into the map with an empty list, so it counts as a key but adds
        // nothing to totalSize: 2 values under b plus 1 under d give 3.
        map.put("c", new ArrayList<>());
        assertTrue(values instanceof RandomAccess);
        assertEquals(3, owner.totalSize);
        assertEquals(Set.of("b", "c", "d"), map.keySet());

        SortedGroupMap view = new SortedGroupMap(owner, map);
        assertEquals("b", view.firstKey());
        assertEquals("d", view.lastKey());
        assertEquals(Set.of("b"), view.headMap("c").keySet());
        assertEquals(Set.of("c", "d"), view.tailMap("c").keySet());
        assertEquals(2, view.subMap("b", "d").size());
        assertSame(view.keySet(), view.keySet());
        SortedSet keys = (SortedSet) view.keySet();
        assertEquals("b", keys.first());
        assertEquals(Set.of("b", "c"), keys.headSet("d"));

        // Removing c returns false because it held no values, yet the map check below shows c gone
        // as well. Removing b returns true and drops totalSize from 3 to 1.
        assertFalse(view.tailMap("c").keySet().remove("c"));
        assertTrue(view.headMap("c").keySet().remove("b"));
        assertEquals(1, owner.totalSize);
        assertEquals(Set.of("d"), map.keySet());

        KeySetView all = new KeySetView(owner, map);
        Iterator iterator = all.iterator();
        // A fresh iterator has no current element, so remove before next throws.
        assertThrows(IllegalStateException.class, iterator::remove);
        all.clear();
        assertEquals(0, owner.totalSize);
        assertTrue(map.isEmpty());
    }
}

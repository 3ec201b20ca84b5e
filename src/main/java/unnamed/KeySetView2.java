package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Read-only view whose size and membership come straight from map. Iteration starts at
 * firstElement and is driven by KeyIterator over the same map.
 */
public final class KeySetView2 extends AbstractImmutableSet implements Set, Collection, ImmutableMarker {
   public static final KeySetView2 EMPTY;
   public final Object firstElement;
   public final Object lastElement;
   public final PersistentMap map;

   static {
      // The empty set uses the same marker for both ends rather than null.
      ModifierKeys marker = ModifierKeys.DEFAULT;
      EMPTY = new KeySetView2(marker, marker, PersistentMap.EMPTY);
   }

   public KeySetView2(Object firstElement, Object lastElement, PersistentMap map) {
      this.firstElement = firstElement;
      this.lastElement = lastElement;
      this.map = map;
   }

   @Override
   public int size() {
      return this.map.size;
   }

   @Override
   public boolean contains(Object element) {
      return this.map.containsKey(element);
   }

   @Override
   public Iterator iterator() {
      return new KeyIterator(this.firstElement, this.map);
   }
}

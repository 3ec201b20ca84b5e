/*
 * Presents a persistent ordered set as a read-only Kotlin Set. size and contains delegate to the
 * map, whose keys are the elements, and the iterator follows the links kept in the map's values,
 * starting from firstElement. EMPTY is one shared instance with the EndOfChain marker at both ends
 * and an empty map, so iterating it yields nothing.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ExtensionsKt;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.collections.AbstractSet;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Read-only view whose size and membership come straight from map. Iteration starts at
 * firstElement and is driven by KeyIterator over the same map.
 */
public final class OrderedSetView extends AbstractSet implements Set, Collection, KMappedMarker {
   public static final OrderedSetView EMPTY;
   public final Object firstElement;
   public final Object lastElement;
   public final PersistentMap map;

   static {
      // The empty set uses the same marker for both ends rather than null.
      EndOfChain marker = EndOfChain.INSTANCE;
      EMPTY = new OrderedSetView(marker, marker, ExtensionsKt.persistentHashMapOf());
   }

   public OrderedSetView(Object firstElement, Object lastElement, PersistentMap map) {
      this.firstElement = firstElement;
      this.lastElement = lastElement;
      this.map = map;
   }

   @Override
   public int getSize() {
      return this.map.size();
   }

   @Override
   public boolean contains(Object element) {
      // Membership is a key lookup in the persistent map, so it does not depend on the order of
      // the links.
      return this.map.containsKey(element);
   }

   @Override
   public Iterator iterator() {
      return new PersistentOrderedSetIterator(this.firstElement, this.map);
   }
}

/*
 * Adapts a PersistentHashMapBuilder to the mutable set interface, so its entries or keys can be
 * read, tested and removed, with every removal applied directly to the builder. Elements can never
 * be added through the view.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeKeysIterator;
import java.util.Iterator;
import java.util.Map;
import kotlin.collections.AbstractMutableSet;

/**
 * Set view over a map builder: mode 0 exposes entries, any other mode exposes keys. Size and clear
 * always go straight to the backing map.
 */
public final class MapView extends AbstractMutableSet {
    public final PersistentHashMapBuilder map;
    public final int mode;

    public MapView(int mode, PersistentHashMapBuilder backingMap) {
        this.mode = mode;
        this.map = backingMap;
    }

    @Override
    public final int getSize() {
        switch (this.mode) {
            case 0:
            default:
                return this.map.size();
        }
    }

    @Override
    public final boolean add(Object element) {
        switch (this.mode) {
            case 0:
            default:
                // Both arms throw, so elements only ever reach the map through the builder itself.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.mode) {
            case 0:
                // In entry mode, any object that is not a Map.Entry is never reported as
                // contained.
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object key = entry.getKey();
                    PersistentHashMapBuilder backingMap = this.map;
                    Object current = backingMap.get(key);
                    // A non-null stored value matches only when it equals the entry's value.
                    if (current != null) {
                        return current.equals(entry.getValue());
                    }
                    // get returns null both for a missing key and for a key mapped to null, so
                    // containsKey tells them apart; for example, the entry (k, null) matches only
                    // when k is present with a null value.
                    return entry.getValue() == null && backingMap.containsKey(entry.getKey());
                }
                return false;
            default:
                return this.map.containsKey(element);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                {
                    PersistentHashMapBuilder backingMap = this.map;
                    return new PersistentHashMapBuilderEntriesIterator(backingMap);
                }
            default:
                {
                    // one path iterator per trie level
                    TrieNodeBaseIterator[] path = new TrieNodeBaseIterator[8];
                    // Filling every slot with a keys iterator makes the base iterator yield keys,
                    // not entries.
                    for (int i = 0; i < 8; i++) {
                        path[i] = new TrieNodeKeysIterator();
                    }
                    PersistentHashMapBuilder backingMap = this.map;
                    return new PersistentHashMapBuilderBaseIterator(backingMap, path);
                }
        }
    }

    @Override
    public final boolean remove(Object element) {
        int currentMode = this.mode;
        boolean removed = false;
        switch (currentMode) {
            case 0:
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // The two-argument remove deletes the key only when it is currently mapped to
                    // exactly that value.
                    removed = this.map.remove(key, value);
                }
                return removed;
            default:
                {
                    PersistentHashMapBuilder backingMap = this.map;
                    // Checking presence first lets the result be true even when the key maps to
                    // null, a case where remove's return value alone could not show that anything
                    // was removed.
                    if (backingMap.containsKey(element)) {
                        backingMap.remove(element);
                        removed = true;
                    }
                    return removed;
                }
        }
    }
}

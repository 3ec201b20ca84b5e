/*
 * Iterates the entries of one trie node of a persistent hash map builder, pairing each key with
 * its value and wrapping the pair together with the owning entries iterator.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

public final class MapEntryIterator extends TrieNodeBaseIterator {
    public final PersistentHashMapBuilderEntriesIterator entries;

    public MapEntryIterator(PersistentHashMapBuilderEntriesIterator entryIterator) {
        this.entries = entryIterator;
    }

    @Override
    public final Object next() {
        // keys and values are stored side by side in the buffer
        int i = getIndex();
        // Advances two slots past the pair; for example, index 4 reads the key at 4 and the value
        // at 5, and the next call starts at 6.
        setIndex(i + 2);
        Object[] buffer = getBuffer();
        Object key = buffer[i];
        Object value = buffer[i + 1];
        PersistentHashMapBuilderEntriesIterator entryIterator = this.entries;
        return new MutableMapEntry(entryIterator, key, value);
    }
}

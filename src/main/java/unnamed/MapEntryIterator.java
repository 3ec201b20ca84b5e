package unnamed;

/**
 * Yields one entry per key and value pair in the buffer.
 */
public final class MapEntryIterator extends MapIteratorBase {
    public final EntryIterator entries;

    public MapEntryIterator(EntryIterator entryIterator) {
        this.entries = entryIterator;
    }

    @Override
    public final Object next() {
        // keys and values are stored side by side in the buffer
        int i = this.index;
        // Advancing by two makes the next call start at the following key.
        this.index = i + 2;
        Object[] buffer = this.buffer;
        Object key = buffer[i];
        Object value = buffer[i + 1];
        EntryIterator entryIterator = this.entries;
        return new MutableMapEntry(entryIterator, key, value);
    }
}

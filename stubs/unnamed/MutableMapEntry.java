// Stands in for the runtime's copy of the immutable collections' MutableMapEntry (not public in
// the served runtime jar): an entry of a map builder whose setValue writes through its iterator.
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;
import java.util.Map;
import java.util.Objects;

public final class MutableMapEntry implements Map.Entry {
    private final PersistentHashMapBuilderEntriesIterator parent;
    private final Object key;
    private Object value;

    public MutableMapEntry(PersistentHashMapBuilderEntriesIterator parent, Object key, Object value) {
        this.parent = parent;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        Object old = value;
        value = newValue;
        parent.setValue(key, newValue);
        return old;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry e && Objects.equals(key, e.getKey()) && Objects.equals(value, e.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}

// Stands in for the node of a single-key modifier element (SnapshotKey), whose library class is not
// identified: it keeps the key, and a change of key starts it over (its version counts the
// changes).
package unnamed;

import androidx.compose.ui.Modifier;

public final class KeyNode extends Modifier.Node {
    public Object key;
    public int version;

    public KeyNode(Object key) {
        this.key = key;
    }

    public void markChanged() {
        version++;
    }
}

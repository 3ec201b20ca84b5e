/*
 * Modifier element that carries one key into a KeyNode. create builds a node holding the key, and
 * update copies a differing key into an existing node. Equality and hash depend only on the key,
 * so elements built from equal keys compare equal.
 */
package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

import kotlin.jvm.internal.Intrinsics;

final class SnapshotKey extends ModifierNodeElement<KeyNode> {
    public final Object key;

    public SnapshotKey(Object value) {
        key = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SnapshotKey)) return false;
        return Intrinsics.areEqual(((SnapshotKey) other).key, key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final KeyNode create() {
        return new KeyNode(key);
    }

    @Override
    public final void update(KeyNode node) {
        KeyNode keyNode = node;
        // An equal key leaves the node untouched, so markChanged runs only when the key actually
        // differs.
        if (!Intrinsics.areEqual(key, keyNode.key)) {
            keyNode.key = key;
            keyNode.markChanged();
        }
    }
}

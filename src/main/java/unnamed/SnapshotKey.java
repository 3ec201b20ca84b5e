package unnamed;

final class SnapshotKey extends hj1 {
    public final KeyValue key;

    public SnapshotKey(KeyValue value) {
        key = value;
    }

    /**
     * Equality and hashCode both depend only on key, so they stay consistent.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SnapshotKey)) return false;
        return g21.i(((SnapshotKey) other).key, key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final cj1 j() {
        return new KeyNode(key);
    }

    /**
     * Writes the key and calls markChanged only when the keys differ. Updating with an equal key
     * leaves the node untouched.
     */
    @Override
    public final void k(cj1 node) {
        KeyNode keyNode = (KeyNode) node;
        if (!g21.i(key, keyNode.key)) {
            keyNode.key = key;
            keyNode.markChanged();
        }
    }
}

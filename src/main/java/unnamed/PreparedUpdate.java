/*
 * Value object for an update, made of version, name, hash, download address and size, with
 * equality over all five fields.
 */
package unnamed;

public final class PreparedUpdate {
    public final long size;
    public final String url;
    public final int version;
    public final String name;
    public final String hash;

    public PreparedUpdate(String name, String hash, String url, int version, long size) {
        this.version = version;
        this.name = name;
        this.hash = hash;
        this.size = size;
        this.url = url;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreparedUpdate)) {
            return false;
        }
        PreparedUpdate preparedUpdate = (PreparedUpdate) other;
        // A null name, hash or url in this object throws NullPointerException.
        return this.version == preparedUpdate.version
                && this.name.equals(preparedUpdate.name)
                && this.hash.equals(preparedUpdate.hash)
                && this.size == preparedUpdate.size
                && this.url.equals(preparedUpdate.url);
    }

    public final int hashCode() {
        int iCombine = HashSteps.add(this.hash, HashSteps.add(this.name, this.version * 31, 31), 31);
        long j = this.size;
        // The size is folded to 32 bits as Long.hashCode does. Example: a size of 4096 has zero
        // high bits, so it contributes 4096.
        return this.url.hashCode() + ((iCombine + ((int) (j ^ (j >>> 32)))) * 31);
    }

    public final String toString() {
        return "PreparedUpdate(version=" + this.version + ", name=" + this.name + ", hash=" + this.hash + ", size=" + this.size + ", url=" + this.url + ")";
    }
}

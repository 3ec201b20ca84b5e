/*
 * Equality key made of a Format, a scope and a content id. The Format is rebuilt with its id and
 * label cleared, so two formats that differ only in those fields give equal keys with equal
 * hashes.
 */
package unnamed;

import androidx.media3.common.Format;

import java.util.Objects;

public final class StateKey {
    public final Format state;
    public final String scope;
    public final String contentId;

    public StateKey(Format state, String scope, String contentId) {
        // The builder works on a copy, so the caller's Format keeps its id and label; for example,
        // formats with ids "1" and "2" but otherwise identical fields produce equal keys.
        Format.Builder builder = state.buildUpon();
        builder.setId(null);
        builder.setLabel(null);
        this.state = builder.build();
        this.scope = scope;
        this.contentId = contentId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StateKey)) {
            return false;
        }
        StateKey otherKey = (StateKey) other;
        return Objects.equals(this.state, otherKey.state)
            && Objects.equals(this.scope, otherKey.scope)
            && Objects.equals(this.contentId, otherKey.contentId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.state, this.scope, this.contentId);
    }
}

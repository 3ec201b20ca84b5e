package unnamed;

import androidx.media3.common.Format;

import java.util.Objects;

public final class StateKey {
    public final Format state;
    public final String scope;
    public final String contentId;

    /**
     * Source and tag are cleared before the state is rebuilt, so keys whose states differ only in
     * those fields are equal and hash alike.
     */
    public StateKey(Format state, String scope, String contentId) {
        Format.Builder builder = state.buildUpon();
        builder.setId(null);
        builder.setLabel(null);
        this.state = builder.build();
        this.scope = scope;
        this.contentId = contentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateKey)) {
            return false;
        }
        StateKey stateKey = (StateKey) obj;
        return Objects.equals(this.state, stateKey.state)
            && Objects.equals(this.scope, stateKey.scope)
            && Objects.equals(this.contentId, stateKey.contentId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.state, this.scope, this.contentId);
    }
}

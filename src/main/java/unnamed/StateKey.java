package unnamed;

import java.util.Objects;

public final class StateKey {
    public final ClonedState state;
    public final String scope;
    public final String contentId;

    /**
     * Source and tag are cleared before the state is rebuilt, so keys whose states differ only in
     * those fields are equal and hash alike.
     */
    public StateKey(ClonedState state, String scope, String contentId) {
        MutableState2 builder = state.toMutable();
        builder.source = null;
        builder.tag = null;
        this.state = new ClonedState(builder);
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
